/*
 * Holds one notification's optional timestamp, required name and optional body.
 */
package app.notification

class NotificationRecord(val timestamp:Long?,
                         val name:String,
                         val body:String?)
