/*
 * A singleton dispatcher for incoming push messages. onMessage reads only sendType first, then
 * parses the whole message again as the matching bean. It either posts that bean to EventBus or
 * queues a callback on the main looper. Screens add and remove PushListeners on one shared list,
 * and a queued callback picks the last-registered listener when it runs, not when the message
 * arrived.
 */
package com.mirivel.ojajd.util.push;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;
import com.mirivel.ojajd.bean.HelpMeMsg;
import com.mirivel.ojajd.bean.ISafeMsg;
import com.mirivel.ojajd.bean.JPushBean;
import com.mirivel.ojajd.bean.ReplyAskForFriendLocationMsg;
import com.mirivel.ojajd.bean.RequestAskForFriendLocationMsg;
import com.mirivel.ojajd.bean.SetSharingLocationMsg;
import com.mirivel.ojajd.json.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Turns each push message into the bean its sendType names. Sharing switches go out on EventBus;
 * the others go, on the main thread, to the listener registered last, the screen in front, so a
 * push shows one dialog rather than one on every open screen.
 */
public class EventBusUnregistrar {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static EventBusUnregistrar instance;
    /**
     * Kept in registration order; the last element receives the callbacks, so a screen that never
     * unregisters keeps receiving them.
     */
    private final List<PushListener> listeners = new ArrayList<>();
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread
     * onMessage is called from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * synchronized so that two threads calling this for the first time at once still get a single
     * instance.
     */
    public static synchronized EventBusUnregistrar getInstance() {
        if (instance == null) {
            instance = new EventBusUnregistrar();
        }
        return instance;
    }

    public void register(PushListener listener) {
        // Duplicates are allowed, and a listener added twice needs two unregister calls to leave
        // the list.
        listeners.add(listener);
    }

    public void unregister(PushListener listener) {
        // ArrayList.remove(Object) drops only the first equal entry.
        listeners.remove(listener);
    }

    /**
     * The message is the bean's JSON plus sendType and detailId. A body that is not JSON, or an
     * unknown sendType, is dropped.
     */
    public void onMessage(String msg) {
        try {
            // Parsing into PushHead reads only sendType; a message without it leaves the field 0
            // and falls through to default.
            PushHead head = GsonUtils.fromJson(msg, PushHead.class);
            // A body that yields no object ends here with nothing delivered.
            if (head == null) {
                return;
            }
            switch (head.sendType) {
                case 1:
                    // The same full string is parsed again, this time as the bean that the type
                    // names.
                    JPushBean request = GsonUtils.fromJson(msg, JPushBean.class);
                    post(listener -> listener.onFriendRequest(request));
                    break;
                case 2:
                    JPushBean result = GsonUtils.fromJson(msg, JPushBean.class);
                    post(listener -> listener.onFriendRequestResult(result));
                    break;
                case 3:
                    HelpMeMsg helpMe = GsonUtils.fromJson(msg, HelpMeMsg.class);
                    post(listener -> listener.onHelpMe(helpMe));
                    break;
                case 4:
                    ISafeMsg safe = GsonUtils.fromJson(msg, ISafeMsg.class);
                    post(listener -> listener.onSafeMessage(safe));
                    break;
                case 5:
                    RequestAskForFriendLocationMsg ask = GsonUtils.fromJson(msg, RequestAskForFriendLocationMsg.class);
                    post(listener -> listener.onAskForLocation(ask));
                    break;
                case 6:
                    ReplyAskForFriendLocationMsg reply = GsonUtils.fromJson(msg, ReplyAskForFriendLocationMsg.class);
                    post(listener -> listener.onAskForLocationReply(reply));
                    break;
                case 7:
                    // Unlike the other types, this goes to every EventBus subscriber rather than
                    // only to the front listener, and it is posted from the calling thread.
                    EventBus.getDefault().post(GsonUtils.fromJson(msg, SetSharingLocationMsg.class));
                    break;
                default:
                    break;
            }
        } catch (JsonParseException e) {
            // Malformed JSON raises subtypes of JsonParseException such as JsonSyntaxException, so
            // it is logged and the message is dropped.
            e.printStackTrace();
        }
    }

    private void post(Delivery delivery) {
        handler.post(() -> {
            // The list is read when the queued task runs, so a message that arrives while no
            // listener is registered is lost.
            if (!listeners.isEmpty()) {
                delivery.deliver(listeners.get(listeners.size() - 1));
            }
        });
    }

    private interface Delivery {
        void deliver(PushListener listener);
    }

    /**
     * Only sendType is mapped; Gson skips the message's other fields when filling this class.
     */
    private static class PushHead {
        int sendType;
    }

    public interface PushListener {
        void onFriendRequest(JPushBean bean);

        void onFriendRequestResult(JPushBean bean);

        void onHelpMe(HelpMeMsg bean);

        void onSafeMessage(ISafeMsg bean);

        void onAskForLocation(RequestAskForFriendLocationMsg msg);

        void onAskForLocationReply(ReplyAskForFriendLocationMsg msg);
    }
}
