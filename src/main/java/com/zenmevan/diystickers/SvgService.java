/*
 * Notification listener service whose onCreate only defers to the base class.
 */
package com.zenmevan.diystickers;

import android.service.notification.NotificationListenerService;

public class SvgService extends NotificationListenerService {
    @Override
    public final void onCreate(){
        super.onCreate();
    }


}
