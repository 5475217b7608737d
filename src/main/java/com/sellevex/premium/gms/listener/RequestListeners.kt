/*
 * Keeps one RxJava SingleSubject per request code, so that a purchase flow's outcome can be pushed
 * in by code and awaited as a Single. createListener must run before getSingleListener, or the
 * caller gets an error Single instead. onSuccess and onError route to the current listener for
 * that code and do nothing for unknown codes.
 */
package com.sellevex.premium.gms.listener

import com.sellevex.premium.Purchase
import com.sellevex.premium.subscription.PurchaseError
import com.sellevex.premium.subscription.PurchaseListeningCancel
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

class RequestListeners {

    private val listeners = mutableMapOf<Int, Listener>()
    
    fun createListener(requestCode: Int): PurchaseFlowListener {
        //Se cancela cualquier escucha previa
        val listener = listeners[requestCode]
        // Creating a listener again for the same code fails the old waiter with
        // PurchaseListeningCancel before it is replaced.
        listener?.run {
            subject.onError(PurchaseListeningCancel())
        }

        //Genera un nuevo listener
        val subject = SingleSubject.create<Purchase>()
        val newListener = Listener(subject)
        listeners[requestCode] = newListener
        return newListener
    }

    fun getSingleListener(requestCode: Int): Single<Purchase> {
        val listener = listeners[requestCode] ?: return Single.error(Exception("Aun no se ha creado el listener para $requestCode"))
        return listener.subject
    }

    fun onSuccess(requestCode: Int, purchase: Purchase) {
        val listener = listeners[requestCode]
        listener?.onSuccess(purchase)
    }

    fun onError(requestCode: Int, response: Int, ex: Exception) {
        val listener = listeners[requestCode]
        listener?.onError(response, ex)
    }

    /**
     * Fails every pending subject with PurchaseListeningCancel but leaves the map entries in
     * place.
     */
    fun dispose() {
        listeners.values.forEach {
            it.subject.onError(PurchaseListeningCancel())
        }
    }

    private class Listener(val subject: SingleSubject<Purchase>) : PurchaseFlowListener {
        override fun onSuccess(result: Purchase) {
            subject.onSuccess(result)
        }

        override fun onError(response: Int, e: Exception) {
            // Wraps the response code and the cause into a PurchaseError for subscribers.
            subject.onError(PurchaseError(response, e))
        }
    }
}
