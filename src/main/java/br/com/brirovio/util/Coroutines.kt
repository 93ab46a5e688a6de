package br.com.brirovio.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs block on the IO dispatcher, like BrirovioFragment.launchIO, but outside any lifecycle (for
 * presenters and managers), so it is not cancelled with a screen.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun launchIO(block: suspend CoroutineScope.() -> Unit): Job = GlobalScope.launch(Dispatchers.IO, block = block)

/**
 * Runs block on the main thread and returns its value.
 */
suspend fun <T> ui(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)
