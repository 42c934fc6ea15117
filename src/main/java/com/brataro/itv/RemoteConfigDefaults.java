/*
 * A lazy initializer that gets the FirebaseRemoteConfig singleton and sets its defaults from an
 * XML resource, parsed by hand into a key-to-value map. The parser walks entry elements,
 * remembering the current tag name and taking the text of key and value children; at each entry
 * end tag the pair is stored and the state is cleared. Read failures are logged, not thrown, so
 * the defaults may be partial or empty, and the config is still returned.
 */
package com.brataro.itv;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/* Creates the remote config instance and applies the defaults from R.xml.remote_config_defaults. */
public final class RemoteConfigDefaults extends Lambda implements Function0 {
    /**
     * One shared instance, passed to LazyKt.lazy.
     */
    public static final RemoteConfigDefaults INSTANCE = new RemoteConfigDefaults();

    public RemoteConfigDefaults() {
        super(0);
    }

    @Override
    public final Object invoke() {
        XmlResourceParser xml;
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Requires MyApplication.onCreate to have run; otherwise getInstance throws.
        Context context = MyApplication.Companion.getInstance();
        HashMap hashMap = new HashMap();
        try {
            String key = null;
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                xml = null;
            } else {
                xml = resources.getXml(R.xml.remote_config_defaults);
                if (xml == null) {
                    Log.e("FirebaseRemoteConfig", "The XML referenced by the resourceId could not be found while trying to set defaults from an XML.");
                }
            }
            if (xml != null) {
                String value = null;
                String tagName = null;
                // Event codes are XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG,
                // 4 TEXT.
                for (int eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType != 3) {
                        // Text that follows an end tag is ignored, because tagName is null after
                        // any end tag.
                        if (eventType == 4 && tagName != null) {
                            // The hash is compared first and equals then confirms it, so any other
                            // name reaches a warning.
                            int hashCode = tagName.hashCode();
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && tagName.equals("value")) {
                                    value = xml.getText();
                                } else {
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                }
                            } else {
                                if (tagName.equals("key")) {
                                    key = xml.getText();
                                } else {
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                }
                            }
                        }
                    } else if (xml.getName().equals("entry")) {
                        // Example: an entry with a key child and no value child leaves value null,
                        // so only a warning is logged; a repeated key overwrites the earlier
                        // value.
                        if (key != null && value != null) {
                            hashMap.put(key, value);
                        } else {
                            Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                        }
                        // Reset so that a key or value from one entry cannot carry into the next.
                        key = null;
                        value = null;
                        tagName = null;
                    } else {
                        tagName = null;
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parsing stops at the first error; entries stored before it are still applied.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // Applied even when the map is empty.
        remoteConfig.setDefaults(hashMap);
        return remoteConfig;
    }
}
