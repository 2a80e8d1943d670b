// Stand-in for Firebase Dynamic Links (the served firebase-dynamic-links 18.0.0 asks the Google Play services link service, which is not here): takes the deep link from the intent's extra or from the "link" parameter of a long dynamic link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {

  /** The extra that carries the deep link of a link the app was opened with. */
  static final String EXTRA_DYNAMIC_LINK_DATA = "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA";

  private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

  private FirebaseDynamicLinks() {
  }

  public static FirebaseDynamicLinks getInstance() {
    return INSTANCE;
  }

  /** The link the intent carries; the result is null when it carries none. */
  public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
    Bundle extras = intent.getExtras();
    Object link = extras == null ? null : extras.get(EXTRA_DYNAMIC_LINK_DATA);
    if (link != null) {
      return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(link.toString())));
    }
    return getDynamicLink(intent.getData());
  }

  /** The deep link of a long dynamic link (its "link" parameter); null for any other address. */
  public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
    String link = dynamicLink == null || dynamicLink.isOpaque() ? null : dynamicLink.getQueryParameter("link");
    return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
  }
}
