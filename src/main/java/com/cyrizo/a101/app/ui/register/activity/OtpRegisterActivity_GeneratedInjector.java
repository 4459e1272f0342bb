/*
 * One-method contract: an implementing component is handed an OtpRegisterActivity to inject.
 */
package com.cyrizo.a101.app.ui.register.activity;

public interface OtpRegisterActivity_GeneratedInjector {
  void injectOtpRegisterActivity(OtpRegisterActivity otpRegisterActivity);
}
