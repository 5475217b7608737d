package com.sellevex.extensions

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job

/**
 * Cancel previous job and do the next code after cancel if needed.
 */
fun Job?.cancelAndExecuteNext(next: () -> Unit) {
	// When the job is still running, it is cancelled first and next runs only after it has
	// completed, so the two never overlap.
	if (this?.isActive == true) {
		job.cancel("new Job")
		job.invokeOnCompletion {
			next.invoke()
		}
	} else {
		// A null, finished or cancelled job lets next run at once.
		next.invoke()
	}
}

/**
 * Execute next once the job completes, or right away if the job isn't active.
 */
fun Job?.executeNext(next: () -> Unit) {
	if (this?.isActive == true) {
		job.invokeOnCompletion {
			next.invoke()
		}
	} else {
		next.invoke()
	}
}
