/*
 * Wraps one final delegate object whose runtime type is fixed by the constructor that built it,
 * and each method casts that delegate to the type it needs. A method therefore only works on an
 * instance built with the matching constructor; any other instance throws ClassCastException. The
 * ArrayList built by kind 17 holds timed subtitle samples, which addSample keeps sorted by start
 * time. findIndex, getSegment, getNextTimestamp, getNextSample and discardBefore all depend on
 * that order. Other groups of methods forward to a content provider client, a WebView provider
 * factory, a merged media period or a big-endian ByteBuffer.
 */
package app.webview;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.media.AudioAttributesCompat;
import androidx.work.impl.WorkDatabase;

import media.MimeTypeUtils;

import com.google.android.gms.internal.ads.bx0;
import com.google.android.gms.internal.ads.ji1;
import com.google.android.gms.internal.ads.m0_2;
import com.google.android.gms.internal.ads.m30;
import com.google.android.gms.internal.ads.nx;
import com.google.android.gms.internal.ads.o70;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.qy0;
import com.google.android.gms.internal.ads.rw;
import com.google.android.gms.internal.ads.uw0;
import com.google.android.gms.internal.ads.xw0;
import com.google.android.gms.internal.ads.z51;
import com.google.android.gms.internal.ads.zr0;

import capabilities.Capabilities;

import collect.ArraySeq;
import collect.ImmutableSeq;

import platform.DeviceInfo;

import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

import menu.MenuSource;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface.WebMessagePayloadType;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import tracks.LoaderCallback;
import tracks.Loader;
import tracks.TrackGroupList;

public class ProviderWrapper implements ForwardingCallback, menu.ItemClickHandler, provider.ContentQuery, typeface.StyleExtractor, LoaderCallback,
timing.TimedEntries, tracking.TimingListener, WebMessageListenerBoundaryInterface, webkitcompat.ProviderFactory, nx, reporting.ReportCallback, qy0,
z51
{
    /**
     * Set once by a constructor. It is null only when the Context/Uri constructor found no
     * provider, which is why close and queryProvider test it.
     */
    public final Object delegate;

    /**
     * acquireUnstableContentProviderClient returns null when no provider matches the uri; that
     * null is kept and later treated as "no provider".
     */
    public ProviderWrapper(Context context, Uri uri) {
        delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public ProviderWrapper(View view) {
        // Builds the API 30 window controller on R and later, and the base controller on older
        // releases.
        delegate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
        new insets.WindowControllerApi30(view) :
        new insets.WindowControllerBase(view);
    }

    public ProviderWrapper(WorkDatabase workDatabase) {
        // Fails at once on a null database instead of storing a null delegate.
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        delegate = workDatabase;
    }

    public ProviderWrapper(media.AudioAttributesSpec attributes) {
        // Content type, flags and usage are set on every release. The two later settings are
        // applied only where the platform builder supports them: capture policy from Q,
        // spatialization from S_V2.
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
        .setContentType(attributes.contentType)
        .setFlags(attributes.flags)
        .setUsage(attributes.usage);
        if(DeviceInfo.SDK_INT >= Build.VERSION_CODES.Q) {
            media.CapturePolicyCompat.apply(builder, attributes.allowedCapturePolicy);
        }
        if(DeviceInfo.SDK_INT >= Build.VERSION_CODES.S_V2) {
            media.SpatializationCompat.apply(builder, attributes.spatializationBehavior);
        }
        delegate = builder.build();
    }

    public ProviderWrapper(ClassLoader classLoader) {
        this.delegate = classLoader;
    }

    public ProviderWrapper(Object value) {
        delegate = value;
    }

    public ProviderWrapper(ByteBuffer buffer) {
        this.delegate = buffer;
        // This changes the order on the caller's own buffer, so readUnsignedInt and any other
        // reader of that buffer see big-endian values.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public ProviderWrapper(MenuSource source) {
        this.delegate = source;
    }

    public ProviderWrapper(int kind) {
        // 17 gives the sample list used by the subtitle methods, and 18 gives the copy-on-write
        // list used by removeListener. Every value not listed falls through to an audio attributes
        // builder chosen by API level.
        switch (kind) {
            case 16:
                delegate = new insets.InsetsHolder(12);
                break;
            case 17:
                delegate = new ArrayList();
                break;
            case 18:
                delegate = new CopyOnWriteArrayList();
                break;
            case 24:
                delegate = new store.Registry();
                break;
            default:
                // read only for its side effect of loading AudioAttributesCompat
                int compatFlag = AudioAttributesCompat.b;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    delegate = new audio.AttributesBuilderApi26();
                }
                else {
                    delegate = new LegacyAttributesBuilder(10, 0);
                }
                break;
        }
    }

    /**
     * Keeps the list sorted by startTimeUs and puts a new sample after any with an equal start.
     * The scan runs from the end, so samples arriving in order cost one comparison. Returns true
     * only if the new sample covers timeUs and every sample it lands before starts
     * after that time.
     */
    @Override
    public final boolean addSample(subtitle.TimedCues sample, long timeUs) {
        long ptsOfNewSample = sample.startTimeUs;
        // A sample with an unset start could not be ordered, so it is rejected before the list is
        // touched.
        checks.Guard.check(ptsOfNewSample != -9223372036854775807L);
        boolean activeAtTime =
        ptsOfNewSample <= timeUs &&
        (sample.endTimeUs == -9223372036854775807L ||
        timeUs < sample.endTimeUs );
        ArrayList samples = (ArrayList) delegate;
        int index = samples.size();
        while (true) {
            // The scan reached the front, so every existing sample starts later and the new one
            // becomes the first.
            if(index <= 0) {
                samples.add(0, sample);
                break;
            }
            index--;
            // Using >= places the new sample after existing samples with the same start, which
            // keeps insertion order among equal starts.
            if(ptsOfNewSample >= ((subtitle.TimedCues) samples.get(index)).startTimeUs) {
                samples.add(index + 1, sample);
                break;
            }
            // Example: starts 0 and 100, new start 50, time 60; 100 > 60 keeps the result true and
            // the sample goes in at index 1.
            activeAtTime &=
            ((subtitle.TimedCues) samples.get(index)).startTimeUs > timeUs;

        }
        return activeAtTime;
    }

    @Override
    public final void reportDuration(long startTimeMs, int byteCount) {
        stats.StatsSession session = (stats.StatsSession) delegate;
        // Elapsed time is wall-clock now minus startTimeMs, so callers must take startTimeMs from
        // System.currentTimeMillis.
        long timeTakenMs = System.currentTimeMillis() - startTimeMs;
        session.tracker.recordDuration(timeTakenMs, byteCount);
    }

    @Override
    public final ImmutableSeq getSegment(long timeUs) {
        // findIndex counts the samples starting at or before timeUs, so index - 1 is the
        // latest-started one. Only that sample's cues can be returned; earlier overlapping samples
        // are not merged in.
        int index = findIndex(timeUs);
        if (index == 0) {
            return ArraySeq.EMPTY;
        }
        ArrayList samples = (ArrayList) delegate;
        subtitle.TimedCues previousSample =
        (subtitle.TimedCues) samples.get(index - 1);
        // Example: with [0,50) and [100,unset), time 60 finds [0,50), which has ended, and returns
        // empty. Time 120 finds the open-ended sample at 100 and returns its cues.
        if(previousSample.endTimeUs == -9223372036854775807L ||
        timeUs < previousSample.endTimeUs) {
            return previousSample.cues;
        }
        return ArraySeq.EMPTY;
    }

    @Override
    public final void clear() {
        ((ArrayList) delegate).clear();
    }

    @Override
    public final void close() {
        // The delegate is null when no provider was found, and then there is nothing to release.
        if(delegate != null) {
            ((ContentProviderClient) delegate).release();
        }
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webview) {
        // Asks the factory for a provider for this WebView and converts the returned object to the
        // boundary interface through BoundaryCasts.
        return reflection.BoundaryCasts.castTo
        (WebViewProviderBoundaryInterface.class,
        ((WebViewProviderFactoryBoundaryInterface)
        delegate).createWebView(webview));
    }

    @Override
    public final String[] getFeatureNames() {
        // Reports the factory's own features, unlike getSupportedFeatures below, which returns a
        // fixed list.
        return ((WebViewProviderFactoryBoundaryInterface)
        delegate).getSupportedFeatures();
    }

    @Override
    public final long getNextTimestamp(long timeUs) {
        ArrayList samples = (ArrayList) delegate;
        // Long.MIN_VALUE means there is no later change; it is returned here and when the last
        // sample never ends or has already ended.
        if(samples.isEmpty()) {
            return Long.MIN_VALUE;
        }

        // Before the first sample, the next change is that sample's start.
        if(timeUs < ((subtitle.TimedCues)
        samples.get(0)).startTimeUs) {
            return ((subtitle.TimedCues) samples.get(0)).startTimeUs;
        }

        // Finds the first sample starting after timeUs. The answer is then that start or the
        // previous sample's end, whichever comes first and still lies after timeUs.
        for(int i = 1; i < samples.size(); i++) {
            subtitle.TimedCues sample = (subtitle.TimedCues) samples.get(i);
            if(timeUs < sample.startTimeUs) {
                long endTimeUs =
                ((subtitle.TimedCues) samples.get(i - 1)).endTimeUs;

                // A previous sample that never ends changes nothing before the next start.
                if(endTimeUs ==
                -9223372036854775807L) {
                    return sample.startTimeUs;
                }
                else {
                    // The previous sample has already ended by timeUs, so the next start is the
                    // next change. Example: [0,50) and [100,unset) at time 60 returns 100.
                    if(endTimeUs <=
                    timeUs) {
                        return sample.startTimeUs;
                    }
                    else if(endTimeUs >=
                    sample.startTimeUs) {
                        // The previous sample runs into or past the next start, so the start comes
                        // first.
                        return sample.startTimeUs;
                    }
                    else {
                        // The previous sample ends in the gap before the next start. Example:
                        // [0,50) and [100,unset) at time 20 returns 50.
                        return endTimeUs;
                    }
                }
            }
        }

        // timeUs is at or after every start, so only the last sample's end can still be ahead.
        long endTimeUs = ((subtitle.TimedCues)
        lists.ListHelper.last(samples)).endTimeUs;
        if(endTimeUs ==
        -9223372036854775807L) {
            return Long.MIN_VALUE;
        }
        if(timeUs <
        endTimeUs) {
            return endTimeUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final Cursor queryProvider(Uri uri, String[] projection,
        String[] selectionArgs) {
        // With no client the method returns null, just as it does on a RemoteException, so callers
        // must handle a null cursor and close any cursor they get.
        if(delegate != null) {
            try {
                // The selection is fixed at "query = ?", so selectionArgs must hold exactly one
                // value. The two trailing nulls are the sort order and the cancellation signal.
                return ((ContentProviderClient) delegate).
                query(uri, projection, "query = ?", selectionArgs, null
                , null);
            }
            catch(RemoteException exception) {
                Log.w("FontsProvider", "Unable to query the content" +
                " provider", exception);
            }
        }
        return null;
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        // Converts the factory's statics object to its boundary interface, in the same way as
        // createWebView.
        return reflection.BoundaryCasts.castTo
        (StaticsBoundaryInterface.class,
        ((WebViewProviderFactoryBoundaryInterface)
        delegate).getStatics());
    }

    @Override
    public final String[] getSupportedFeatures() {
        // A fixed pair of feature names that does not depend on the delegate.
        return new String[] { "WEB_MESSAGE_LISTENER",
        "WEB_MESSAGE_ARRAY_BUFFER" };
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface
    getWebkitToCompatConverter() {
        return reflection.BoundaryCasts.castTo( WebkitToCompatConverterBoundaryInterface.class,
        ((WebViewProviderFactoryBoundaryInterface)
        delegate).getWebkitToCompatConverter());
    }

    @Override
    public final boolean h(String urlPath) {
        // Starts a new thread on each call and returns true at once; the result does not reflect
        // what the thread does.
        new workers.WorkerThread(2, urlPath).start();
        return true;
    }

    @Override
    public final void i(Object object) {
        // i and o lock the same delegate, so a result and a failure posted from different threads
        // are handed over one at a time. i wraps the result with code 7 and o wraps the error
        // message.
        ji1 updates = (o70) delegate;
        results.UpdateResult result = (results.UpdateResult) object;
        synchronized (updates) {
            updates.p1(new m30(7, result));
        }
    }

    @Override
    public final void reportEvent(long startTimeMs, String detail, int
    eventType) {
        stats.StatsSession session = (stats.StatsSession) delegate;
        // Elapsed time is computed as in reportDuration; the event type and detail are passed with
        // two null fields.
        long timeTakenMs = System.currentTimeMillis() - startTimeMs;
        session.tracker.recordEvent(eventType, timeTakenMs, null, null, detail);
    }

    /**
     * Returns the time of the latest change at or before timeUs: the start of the
     * active sample, or the end of the last one that has ended. Example: [0,50) and [100,unset),
     * query 20 gives 0, query 60 gives 50. Before the first sample it returns the unset time.
     */
    @Override
    public final long getNextSample(long timeUs) {
        ArrayList samples = (ArrayList) delegate;
        if(samples.isEmpty() || timeUs <
        ((subtitle.TimedCues) samples.get(0)).startTimeUs) {
            return -9223372036854775807L;
        }

        for(int i = 1; i < samples.size(); i++) {
            long timestampMicro =
            ((subtitle.TimedCues) samples.get(i)).startTimeUs;
            // An exact match with a later sample's start returns that start, since a change
            // happens right at timeUs.
            if(timeUs == timestampMicro) {
                return timestampMicro;
            }
            if(timeUs < timestampMicro) {
                subtitle.TimedCues sample =
                (subtitle.TimedCues) samples.get(i - 1);

                // timeUs lies between the previous start and this start. An open-ended or
                // still-running previous sample yields its start, and an ended one yields its end.
                if(sample.endTimeUs ==
                -9223372036854775807L) {
                    return sample.startTimeUs;
                }

                if(sample.endTimeUs > timeUs) {
                    return sample.startTimeUs;
                }
                else {
                    return sample.endTimeUs;
                }
            }
        }

        // timeUs is at or after the last start, so the last sample decides the answer in the same
        // way.
        subtitle.TimedCues last = (subtitle.TimedCues)
        lists.ListHelper.last(samples);

        if(last.endTimeUs == -9223372036854775807L) {
            return last.startTimeUs;
        }

        if(timeUs < last.endTimeUs) {
            return last.startTimeUs;
        }

        return last.endTimeUs;
    }

    @Override
    public final void discardBefore(long timeUs) {
        // Removes every sample starting at or before timeUs, including one still active then.
        // Example: with starts 0 and 100, discardBefore(120) empties the list.
        int index = findIndex(timeUs);
        if(index > 0) {
            ArrayList samples = (ArrayList) delegate;
            samples.subList(0, index).clear();
        }
    }

    @Override
    public final boolean handleMenuItem(MenuItem item) {
        // Without a listener the click goes unhandled and false is returned.
        menu.ItemClickHandler menuListener = ((ActionMenuView) delegate).
        a0;
        if (menuListener != null) {
            // The listener must itself be a ProviderWrapper whose delegate is a Toolbar; the
            // contributors are read from that toolbar.
            Iterator iterator =
            ((Toolbar)
            ((ProviderWrapper) menuListener).delegate).h0.A
            .iterator();
            while(iterator.hasNext()) {
                // The first contributor that returns true claims the click and stops the loop.
                if(((menuprovider.MenuContributor) iterator.next()).onMenuItemSelected(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int getSize(Object object) {
        // getSize and isFlagSet read weight and italic from one font entry; the object passed must
        // be a FontEntry.
        return ((fonts.FontEntry) object).weight;
    }

    @Override
    public final void o(Throwable error) {
        ji1 updates = (o70) delegate;
        String message = error.getMessage();
        synchronized (updates) {
            updates.p1(new m0_2
            (message, 7, 0));
        }
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler
    invocationHandler, Uri sourceOrigin, boolean isMainFrame,
    InvocationHandler replyProxyBoundaryInterfaceReflection) {
        WebMessageBoundaryInterface messageBoundaryInterface =
        reflection.BoundaryCasts.castTo
        (WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] portsBoundaryInterfaceReflection =
        messageBoundaryInterface.getPorts();
        // Each port handler is wrapped in the same order, so port i of the message stays port i
        // here.
        messaging.MessagePortHandle[] ports = new
        messaging.MessagePortHandle[portsBoundaryInterfaceReflection.length];
        for (int i = 0; i <
        portsBoundaryInterfaceReflection.length; i++) {
            ports[i] = new messaging.MessagePortHandle
            (portsBoundaryInterfaceReflection[i]);
        }

        webmessage.WebMessageData webMessageCompat;
        // With the payload feature, only string and array-buffer payloads are converted. Without
        // it, the legacy getData string is used instead.
        if (webkitcompat.WebkitFeature.PAYLOAD.isEnabled()) {
            WebMessagePayloadBoundaryInterface
            payloadBoundaryInterface =
            reflection.BoundaryCasts.castTo
            (WebMessagePayloadBoundaryInterface.class,
            messageBoundaryInterface.getMessagePayload());
            // Any other type leaves the message null and it is dropped.
            switch
            (payloadBoundaryInterface.getType()) {
                case WebMessagePayloadType.TYPE_STRING:
                    webMessageCompat = new webmessage.WebMessageData
                    (payloadBoundaryInterface.getAsString(),
                    ports);
                    break;
                    case WebMessagePayloadType.TYPE_ARRAY_BUFFER:
                    webMessageCompat = new webmessage.WebMessageData
                    (payloadBoundaryInterface.getAsArrayBuffer(),
                    ports);
                    break;
                default:
                    webMessageCompat = null;
                    break;
            }
        }
        else {
            webMessageCompat = new webmessage.WebMessageData
            (messageBoundaryInterface.getData(), ports);
        }

        if (webMessageCompat != null) {
            // The reply proxy gets a peer before the message is handled, whether or not the JSON
            // later parses.
            IsomorphicObjectBoundaryInterface replyProxy =
            reflection.BoundaryCasts.castTo(JsReplyProxyBoundaryInterface.class, replyProxyBoundaryInterfaceReflection);
            replyProxy.getOrCreatePeer(new webkitcompat.PeerFactory(0, replyProxy));
            zr0 service = (zr0) delegate;
            // Fails with NullPointerException if the delegate is null.
            Objects.requireNonNull(service);
            String string = webMessageCompat.getData();
            try {
                // Expects an object shaped like {"method":…, "data":{"adSessionId":…}}. A missing
                // key or bad JSON throws JSONException, which is logged, and nothing else happens.
                JSONObject json = new JSONObject(string);
                String method =
                json.getString("method");
                String adSessionId = json.
                getJSONObject("data").getString("adSessionId");
                if (method.equals("startSession")) {
                    bx0.a((bx0) service.z, adSessionId);
                } else if(method.equals("finishSession")) {
                    // An unknown id is ignored; a known one is closed and then removed from the
                    // map, so a repeated finish does nothing.
                    bx0 sessions = (bx0) service.z;
                    xw0 session =
                    (xw0) sessions.c.get(adSessionId);
                    if(session != null) {
                        session.a();
                        sessions.c.remove(adSessionId);
                    }
                } else {
                    // Any other method only reads a flag and changes no session state.
                    uw0.a.booleanValue();
                }
            }
            catch(JSONException exception) {
                qg.n("Error parsing JS message in" +
                " JavaScriptSessionService.", exception);
            }
        }
    }

    @Override
    public final boolean isFlagSet(Object object) {
        return ((fonts.FontEntry) object).italic;
    }

    @Override
    public final void forwardListener(MenuModel menu) {
	ActionMenuView actionMenuView = (ActionMenuView)
	delegate;
	// Forwards only when the view has a callback set; otherwise the call is dropped.
	ForwardingCallback callback = actionMenuView.S;
	if (callback != null) {
	    callback.forwardListener(menu);
	}
    }

    @Override
    public final void notifyChange(Loader event) {
	loading.MergedPeriod merged = (loading.MergedPeriod) delegate;
	// The merged period, not the child event, is passed on as the source.
	merged.callback.notifyChange(merged);
    }

   @Override
   public final void s(String id, int state, String action, boolean
   success) {
       // All four arguments are ignored; the listener is notified only when one is set.
       rw resultListener = ((overlay.OverlayController) delegate).listener;
       if (resultListener == null) {
           return;
       }

       resultListener.d0();
   }

    /**
     * Scans from the front and returns the number of leading samples starting at or before query,
     * which is also the index of the first later sample. It relies on addSample's order. Example:
     * with starts 0 and 100, query -1 gives 0, 99 gives 1 and 100 gives 2.
     */
    public final int findIndex(long query) {
        int i = 0;
        while(true) {
            if(i >= ((ArrayList) delegate).size()) {
                i = ((ArrayList) delegate).size();
                break;
            }

            if(query < ((subtitle.TimedCues)
            ((ArrayList) delegate).get(i)).startTimeUs) {
                break;
            }

            i ++;
        }

        return i;
    }

    public final void finishBuild() {
        // Each call counts down one pending child; the combined result is built once the count
        // reaches zero. Because the test is <= 0, any later call builds and notifies again.
        int i = ((loading.MergedPeriod) delegate).pendingPrepareCount - 1;
        ((loading.MergedPeriod) delegate).pendingPrepareCount = i;
        if(i <= 0) {
            loading.ChildPeriod[] sources = ((loading.MergedPeriod) delegate).periods;
            int length = 0;
            // The first pass only sizes the array. Example: children with 2 and 3 groups give 5
            // slots.
            for(int i2 = 0; i2 < sources.length; i2 ++) {
                sources[i2].checkPrepared();
                length += sources[i2].trackGroups.length;
            }

            media.TrackGroupInfo[] groups = new media.TrackGroupInfo[length];
            int k = 0;
            loading.ChildPeriod[] sources2 = ((loading.MergedPeriod) delegate).periods;
            // The second pass copies groups in child order, so the first child fills slots 0–1 and
            // the second fills 2–4.
            for(int i2 = 0; i2 < sources2.length; i2 ++) {
                sources2[i2].checkPrepared();
                int count = sources2[i2].trackGroups.length;
                for(int j = 0; j < count; j++) {
                    loading.ChildPeriod newSource = sources2[i2];
                    newSource.checkPrepared();
                    groups[k] =
                    newSource.trackGroups.get(j);
                    k++;
                }
            }

            ((loading.MergedPeriod) delegate).trackGroups = new TrackGroupList(groups);
            ((loading.MergedPeriod) delegate).callback.onPrepared((loading.MergedPeriod) delegate);
        }
    }

    public final long readUnsignedInt() {
        // Reads four bytes in big-endian order and masks the sign away. Example: FF FF FF FE gives
        // getInt -2, which becomes 4294967294. Fewer than four remaining bytes throw
        // BufferUnderflowException.
        return ((ByteBuffer) delegate).getInt() & 0xFFFFFFFFL;
    }

    public final void removeListener(events.EventListener listener) {
        // The copy-on-write iterator walks a snapshot, so removing inside the loop is allowed.
        // Every entry whose listener is the same object, by identity, is marked released and
        // removed.
        for(listeners.ListenerEntry listenerHolder : (CopyOnWriteArrayList<listeners.ListenerEntry>) delegate) {
            if(listenerHolder.listener == listener) {
                listenerHolder.released = true;
                ((CopyOnWriteArrayList) delegate).remove(listenerHolder);
            }
        }
    }

    /**
     * A negative delta moves back. A resulting position below zero or past the limit throws
     * IllegalArgumentException.
     */
    public final void skipBytes(int delta) {
        ((Buffer) delegate).position(((ByteBuffer) delegate).
        position() + delta);
    }

    public final int getImageFlags(media.TrackFormat format) {
        // Formats with no type or a non-image type get all-zero capabilities.
        if (format.sampleMimeType == null || !MimeTypeUtils.isImage(format.sampleMimeType)) {
            return Capabilities.create(0, 0, 0, 0);
        }

        boolean surfaceOutputSupport;
        // AVIF needs UPSIDE_DOWN_CAKE, HEIF and HEIC need O, and BMP, JPEG, WebP and PNG are
        // always accepted; any other image type is not.
        switch (format.sampleMimeType) {
            case "image/avif":
                surfaceOutputSupport = DeviceInfo.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
                break;
            case "image/heif":
                surfaceOutputSupport = DeviceInfo.SDK_INT >= Build.VERSION_CODES.O;
                break;
            case "image/heic":
                surfaceOutputSupport = DeviceInfo.SDK_INT >= Build.VERSION_CODES.O;
                break;
            case "image/bmp":
            case "image/jpeg":
            case "image/webp":
            case "image/png":
                surfaceOutputSupport = true;
                break;
            default:
	        surfaceOutputSupport = false;
        }

        // A supported type yields 4 in the first position and any other image type yields 1.
        return Capabilities.create(surfaceOutputSupport ? 4 : 1,
        0, 0, 0);
    }
}
