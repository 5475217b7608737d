/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.zenvafen.translateeasy;

public class DataBindingTriggerClass {
}
