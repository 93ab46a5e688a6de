/*
 * Wraps one private SharedPreferences file, named by the constructor and opened lazily on first
 * use, behind typed Item handles created with item<T>(name). Each Item carries a Gson Type and
 * sends reads and writes to get and set. These use the native getter or putter for String, Int,
 * Boolean, Float and Long and store every other type as JSON. An in-memory cacheMap sits in front
 * of the file: reads fill it and writes, removals and clears keep it in step.
 */
package br.com.brirovio.util.sharedpref

import android.content.Context
import android.content.SharedPreferences

import br.com.brirovio.App

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

open class SharedPreferencesCached(private val sharedPrefName: String) {

    /**
     * A null entry counts as a miss, so a key whose stored value is null is read from the file
     * again on every get.
     */
    private val cacheMap = mutableMapOf<String, Any?>()

    val pref : SharedPreferences by lazy {
        App.context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE)}

    private val gson = Gson()

    private fun <T> fromJson(json: String?, type: Type): T?{
        var obj: T?
        try{
            obj = gson.fromJson(json, type)
        }catch (e: Exception){
            obj = null
        }
        return obj
    }

    private fun toJson(value: Any?): String? {
       return try {
            gson.toJson(value)
        } catch (e: Exception){
            null
        }
    }

    /**
     * On a cache miss a primitive key falls back to default, or to 0 or false, and that result is
     * cached. If an Int key is absent, get(5) caches 5, and a later get(7) still returns 5.
     */
    private fun <T> get(name: String, type: Type, default: T?): T? {
        return try{
            var obj = cacheMap[name]

            if (obj == null) {
                obj = when (type) {
                    typeString -> pref.getString(name, null)
                    typeInt -> pref.getInt(name, default as? Int ?: 0)
                    typeBoolean -> pref.getBoolean(name, default as? Boolean ?: false)
                    typeFloat -> pref.getFloat(name, default as? Float ?: 0f)
                    typeLong -> pref.getLong(name, default as? Long ?: 0)
                    else -> fromJson<T>(pref.getString(name, null), type)
                }
                cacheMap[name] = obj
            }
            // A cached value of the wrong type fails the safe cast and yields default, as does any
            // exception while reading.
            @Suppress("UNCHECKED_CAST")
            (obj as? T) ?: default
        }catch (a: Exception){
            default
        }
    }

    /**
     * A null value for a primitive type writes 0 or false to the file but caches null, so the next
     * get reads the stored 0 back.
     */
    private fun <T> set(name: String, type: Type, value: T?){
        try{
            when (type) {
                typeString -> pref.edit().putString(name, value as? String).apply()
                typeInt -> pref.edit().putInt(name, value as? Int ?: 0).apply()
                typeBoolean -> pref.edit().putBoolean(name, value as? Boolean ?: false).apply()
                typeFloat -> pref.edit().putFloat(name, value as? Float ?: 0f).apply()
                typeLong -> pref.edit().putLong(name, value as? Long ?: 0).apply()
                else -> pref.edit().putString(name, toJson(value)).apply()
            }
            // The cache is updated only if the put did not throw; any failure is swallowed and
            // leaves both the cache and the file untouched.
            cacheMap[name] = value
        }catch (e: Exception){}

    }

    fun remove(name: String) {
        pref.edit().remove(name).apply()
        cacheMap.remove(name)
    }
    /**
     * Saves the current user id, or -1 when there is no user or id, and the auth token under
     * lastUserId and lastToken.
     */
    fun storeUserToClear(){
        BrirovioSharedPref.lastUserId.set(BrirovioSharedPref.user.get()?.personal_info?.id ?: -1)
        BrirovioSharedPref.lastToken.set(BrirovioSharedPref.authToken.get())
    }
    /**
     * Removes every key in this file, not just user keys, and empties the cache with it.
     */
    fun clearUser(){
        pref.edit().clear().apply()
        cacheMap.clear()
    }

    /**
     * The reified anonymous TypeToken keeps generic arguments such as List<T>, so Gson can rebuild
     * the full type when reading JSON.
     */
    inline fun <reified T> item(name: String): SharedPreferencesCached.Item<T> {
        return Item(name, object : TypeToken<T>() {})
    }

    /**
     * Inner class, so each Item reads and writes through the preferences and cache of the instance
     * that created it.
     */
    inner class Item<T>(val name: String, typeToken: TypeToken<T>){
        private val type: Type = typeToken.type
        operator fun get(default: T? = null) : T? = get(name, type, default)
        fun set(entity: T?) = set(name, type, entity)
        fun remove() = remove(name)
    }
    companion object {
        inline fun <reified T> getType(): TypeToken<T> {
            return object : TypeToken<T>() {}
        }

        /**
         * item<Int>() produces the same Type as typeInt, so it takes the native branch; any type
         * not listed here goes through JSON.
         */
        private val typeString: Type = getType<String>().type
        private val typeFloat: Type = getType<Float>().type
        private val typeInt: Type = getType<Int>().type
        private val typeBoolean: Type = getType<Boolean>().type
        private val typeLong: Type = getType<Long>().type
    }
}
