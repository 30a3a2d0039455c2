/*
 * A LifecycleOwner that also exposes its SavedStateRegistry; ViewTags stores it on a view.
 */
package com.dorratia.textart.designapps.textcreator.viewtag;

import androidx.savedstate.SavedStateRegistry;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
