/*
 * Empty class with no fields or methods.
 */
package com.obnolio.dayima.model;

public class JavaBean {

}
