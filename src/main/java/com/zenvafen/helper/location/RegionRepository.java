/*
 * Resolves the device's country code from its last known location. getGeolocalizedCountryCode
 * wraps the fused location client's last-location task in an RxJava Single. The completion
 * listener then runs on an io scheduler thread, where convertLocationToCountryCode
 * reverse-geocodes the coordinates. A missing location, an empty geocoder result or a geocoder I/O
 * failure all yield an empty string rather than an error. Only a failed location task reaches
 * onError.
 */
package com.zenvafen.helper.location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import timber.log.Timber;

public class RegionRepository {
  private static final String LANGUAGE_CODE_SEPARATOR = "-";
  private static final String LOCALE_SEPARATOR = "_";
  private final Geocoder geocoder;
  private final FusedLocationProviderClient fusedLocationClient;

  public RegionRepository(Geocoder geocoder, FusedLocationProviderClient fusedLocationClient) {
    this.geocoder = geocoder;
    this.fusedLocationClient = fusedLocationClient;
  }

  public Single<String> getGeolocalizedCountryCode() {
    return Single.create(new SingleOnSubscribe<String>() {
      @Override
      public void subscribe(final SingleEmitter<String> emitter) throws Exception {
        fusedLocationClient.getLastLocation()
            .addOnCompleteListener(new Executor() {
              @Override
              public void execute(Runnable command) {
                Schedulers.io().scheduleDirect(command);
              }
            }, new OnCompleteListener<Location>() {
              @Override
              public void onComplete(Task<Location> task) {
                if (task.isSuccessful()) {
                  // The disposed check skips emitting once the subscriber has gone. The location
                  // task itself is not cancelled.
                  if (!emitter.isDisposed()) {
                    // The geocoder lookup runs on the thread the listener runs on, which is an
                    // io scheduler thread, since it may block on network I/O.
                    emitter.onSuccess(convertLocationToCountryCode(task.getResult()));
                  }
                } else {
                  if (!emitter.isDisposed()) {
                    emitter.onError(task.getException());
                  }
                }
              }
            });
      }
    });
  }

  private String convertLocationToCountryCode(final Location location) {
    if (location != null) {
      try {
        // The geocoder is asked for at most one address, and only that first address's country
        // code is returned.
        final List<Address> foundAddresses = geocoder.getFromLocation(location.getLatitude(),
            location.getLongitude(), 1);
        if (foundAddresses != null && !foundAddresses.isEmpty()) {
          return foundAddresses.get(0)
              .getCountryCode();
        }
      } catch (IOException e) {
        Timber.e(e, "Error al obtener la localizacion");
      }
    }

    return "";
  }
}
