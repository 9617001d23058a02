/*
 * Declares one method that takes an EditDescriptionDialog whose members are to be injected.
 */
package org.valnoria.gliv.ux.circle.feed;

public interface EditDescriptionDialog_GeneratedInjector {
  void injectEditDescriptionDialog(EditDescriptionDialog editDescriptionDialog);
}
