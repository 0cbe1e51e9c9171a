/*
 * Empty public class with no fields, constructors or methods.
 */
package com.bratetra.alrovio;

public class DataBindingInfo {
}
