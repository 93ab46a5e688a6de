package br.com.brirovio;

// this class triggers data binding class creation
public class DataBindingTriggerClass {
}
