/*
 * An empty final class with no fields or methods.
 */
package com.garsavel.merchantassistant.app;

public final class MyApplication_ComponentTreeDeps {
}
