package com.alvorio.dailyhoroscope.service

/** Notification helpers of the push listener; creating it needs nothing. */
class NotificationUtility
