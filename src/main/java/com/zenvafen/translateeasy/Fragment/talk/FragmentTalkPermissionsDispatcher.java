/*
 * Guards FragmentTalk.startTalk behind the RECORD_AUDIO runtime permission. If the permission is
 * already held, startTalk runs at once. Otherwise the call and its side flag are parked as a
 * pending request, and the fragment asks for the permission with request code 0. When FragmentTalk
 * forwards onRequestPermissionsResult, a grant replays the parked call and a refusal calls
 * showDeniedPermission; in either case the pending slot is cleared.
 */
package com.zenvafen.translateeasy.Fragment.talk;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class FragmentTalkPermissionsDispatcher {
  private static final int REQUEST_STARTTALK = 0;

  private static final String[] PERMISSION_STARTTALK = new String[] {"android.permission.RECORD_AUDIO"};

  /**
   * Holds one pending request at a time; a second tap before the answer arrives replaces the
   * first.
   */
  private static GrantableRequest PENDING_STARTTALK;

  private FragmentTalkPermissionsDispatcher() {
  }

  static void startTalkWithPermissionCheck(@NonNull FragmentTalk target, boolean isRightLanguage) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_STARTTALK)) {
      target.startTalk(isRightLanguage);
    } else {
      PENDING_STARTTALK = new FragmentTalkStartTalkPermissionRequest(target, isRightLanguage);
      target.requestPermissions(PERMISSION_STARTTALK, REQUEST_STARTTALK);
    }
  }

  static void onRequestPermissionsResult(@NonNull FragmentTalk target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTTALK:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_STARTTALK != null) {
            PENDING_STARTTALK.grant();
          }
      } else {
          target.showDeniedPermission();
      }
      PENDING_STARTTALK = null;
          break;
      default:
      break;
    }
  }

  private static final class FragmentTalkStartTalkPermissionRequest implements GrantableRequest {
    /**
     * The weak reference lets the fragment be collected while the permission dialog is open; each
     * action does nothing if it is gone.
     */
    private final WeakReference<FragmentTalk> weakTarget;

    private final boolean isRightLanguage;

    private FragmentTalkStartTalkPermissionRequest(@NonNull FragmentTalk target, boolean isRightLanguage) {
      this.weakTarget = new WeakReference<FragmentTalk>(target);
    this.isRightLanguage = isRightLanguage;
    }

    @Override
    public void proceed() {
      FragmentTalk target = weakTarget.get();
      if (target == null) return;
      // Asks again with the same code, so the answer comes back through
      // onRequestPermissionsResult.
      target.requestPermissions(PERMISSION_STARTTALK, REQUEST_STARTTALK);
    }

    @Override
    public void cancel() {
      FragmentTalk target = weakTarget.get();
      if (target == null) return;
      target.showDeniedPermission();
    }

    @Override
    public void grant() {
      FragmentTalk target = weakTarget.get();
      if (target == null) return;
      target.startTalk(isRightLanguage);
    }
  }
}
