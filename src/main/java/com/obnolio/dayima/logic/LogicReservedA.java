package com.obnolio.dayima.logic;

/**
 * 空逻辑占位符
 *
 */
final public class LogicReservedA {

}
