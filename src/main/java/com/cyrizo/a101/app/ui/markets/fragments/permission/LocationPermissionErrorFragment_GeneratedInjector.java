/*
 * Declares one method taking LocationPermissionErrorFragment, which is imported from ui.hilt
 * rather than this markets package.
 */
package com.cyrizo.a101.app.ui.markets.fragments.permission;

import ui.hilt.LocationPermissionErrorFragment;

public interface LocationPermissionErrorFragment_GeneratedInjector {
  void injectLocationPermissionErrorFragment(LocationPermissionErrorFragment fragment);
}
