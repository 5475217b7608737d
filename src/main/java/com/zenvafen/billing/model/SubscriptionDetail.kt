/*
 * Holds subscription state as millisecond timestamps and works out pause status by comparing them
 * with the current clock.
 */
package com.zenvafen.billing.model

data class SubscriptionDetail (
     val id : String,
     val kind : String,
     val startTimeMillis : Long,
     val expiryTimeMillis : Long,
     val autoResumeTimeMillis : Long? = null,
     val autoRenewing : Boolean,
     val paymentState : Int
){

     /**
      * True when a resume time is still ahead but expiry has already passed; a null resume time
      * gives false.
      */
     fun isPaused() : Boolean{
          return autoResumeTimeMillis != null &&
                  autoResumeTimeMillis > System.currentTimeMillis() &&
                  expiryTimeMillis < System.currentTimeMillis()
     }

     /**
      * Same check, except that expiry must still lie ahead.
      */
     fun willBePaused() : Boolean{
          return autoResumeTimeMillis != null &&
                  autoResumeTimeMillis > System.currentTimeMillis() &&
                  expiryTimeMillis > System.currentTimeMillis()
     }

}
