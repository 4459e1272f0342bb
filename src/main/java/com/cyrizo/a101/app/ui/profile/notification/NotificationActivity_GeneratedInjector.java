/*
 * Declares one method taking the NotificationActivity class from this same package.
 */
package com.cyrizo.a101.app.ui.profile.notification;

public interface NotificationActivity_GeneratedInjector {
  void injectNotificationActivity(NotificationActivity activity);
}
