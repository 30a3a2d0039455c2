/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package com.dorratia.textart.designapps.textcreator.common;

public abstract class BaseStub {

}
