/*
 * Rebuilds media-session parcelables from a Parcel and allocates typed arrays for them. The
 * selector a, fixed at construction, decides the type for both methods.
 */
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

/**
 * Creator shared by several session parcelables; {@code a} selects which one is built.
 */
public final class b_2 implements Parcelable.Creator {
    /**
     * 0 means result receiver wrapper, 1 queue item, 2 token, 3 volume info; any other value means
     * playback state.
     */
    public final int a;

    public b_2(int type) {
        this.a = type;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.a) {
            case 0:
                MediaSessionCompat$ResultReceiverWrapper wrapper = new MediaSessionCompat$ResultReceiverWrapper();
                // The wrapped receiver is read with the platform ResultReceiver creator, so the
                // parcel must hold exactly what that creator reads.
                wrapper.c = ResultReceiver.CREATOR.createFromParcel(in);
                return wrapper;
            case 1:
                return new MediaSessionCompat$QueueItem(in);
            case 2:
                Parcelable readParcelable = in.readParcelable(null);
                return new MediaSessionCompat$Token(readParcelable);
            case 3:
                ParcelableVolumeInfo info = new ParcelableVolumeInfo();
                // Five ints are read in the fixed order c, p, q, r, e; the writer must emit them
                // in the same order, or fields receive each other's values.
                info.c = in.readInt();
                info.p = in.readInt();
                info.q = in.readInt();
                info.r = in.readInt();
                info.e = in.readInt();
                return info;
            default:
                return new PlaybackStateCompat(in);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        Object[] objArr;
        switch (this.a) {
            case 0:
                objArr = new MediaSessionCompat$ResultReceiverWrapper[size];
                break;
            case 1:
                objArr = new MediaSessionCompat$QueueItem[size];
                break;
            case 2:
                objArr = new MediaSessionCompat$Token[size];
                break;
            case 3:
                objArr = new ParcelableVolumeInfo[size];
                break;
            default:
                return new PlaybackStateCompat[size];
        }
        return objArr;
    }
}
