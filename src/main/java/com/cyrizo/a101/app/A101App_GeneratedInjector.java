/*
 * Declares the single method that injects fields into the application object.
 */
package com.cyrizo.a101.app;

public interface A101App_GeneratedInjector {
  void injectA101App(A101App a101App);
}
