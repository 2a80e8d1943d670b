package firebase.sessions

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The sessions preferences datastore of the context. */
internal val Context.dataStore: DataStore<Preferences> by
    preferencesDataStore(
        name = SessionStoreNames.dataFileName,
        corruptionHandler = ReplaceFileCorruptionHandler(CorruptionHandler),
    )
