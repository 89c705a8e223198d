/*
 * Implements ImageLoadRequest.Callback and holds one ProfilePictureView that is fixed at
 * construction.
 */
package app.listeners2;

import b1.ImageLoadRequest;

import com.facebook.login.widget.ProfilePictureView;

public final class ProfilePictureCallback implements ImageLoadRequest.Callback {
  public final ProfilePictureView view;

  public ProfilePictureCallback(ProfilePictureView view) {
    this.view = view;
  }
}
