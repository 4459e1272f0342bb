/*
 * Declares one method taking the QrCodeFragment class imported from package qrcode.
 */
package com.cyrizo.a101.app.ui.home.fragments.qrcode;

import qrcode.QrCodeFragment;

public interface QrCodeFragment_GeneratedInjector {
  void injectQrCodeFragment(QrCodeFragment fragment);
}
