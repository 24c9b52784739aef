/*
 * Rebuilds many Parcelable types from a Parcel through one Parcelable.Creator class, with the
 * final int type choosing the class in both createFromParcel and newArray. Some branches read
 * every field here in the writer's order, and some hand the whole parcel to the type's own Parcel
 * constructor. Others let that constructor read first and then read more fields after it. Case 19
 * reads typed lists through the CREATOR fields of the classes built in cases 16, 17 and 18, so
 * their layouts sit nested inside its own. Both switches end in a default that builds
 * com.google.android.material.slider.i_2, so an unknown type reaches that class instead of failing
 * in the dispatch.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.t0_2;
import androidx.fragment.app.c1_2;
import androidx.fragment.app.j1;
import androidx.fragment.app.o1_2;
import androidx.fragment.app.t1_2;

import comment.Comment;

import com.google.android.material.datepicker.d_2;
import com.google.android.material.datepicker.q_2;
import com.google.android.material.slider.g;

import geo.GeoPoint;

import java.util.ArrayList;

import model.CardItem;
import model.ClickMapping;
import model.RunApkInfo;
import model.UpdateInfo;

import transit.BusLine;
import transit.BusStation;

/**
 * Library code that R8 merged into ParcelCreator: the creators of media-session, fragment, material
 * date-picker and slider states and of SDK models. Nothing in the app builds these types, and they
 * call minified library internals, so this class stays out of the build.
 */
// Unified Parcelable.Creator dispatching across many classes; the 'type' field selects target class
public final class ParcelCreatorInternals implements Parcelable.Creator {
    // Which class this creator builds
    public final int type;

    /**
     * Selects the branch in both createFromParcel and newArray; values 0 to 28 each map to one
     * class, and any other value falls through to the default branch. Each class's CREATOR must
     * pass its own number.
     */
    public ParcelCreatorInternals(int type) {
        // type is final, so a creator instance always takes the same branch. A negative number or
        // one above 28 lands on the default.
        this.type = type;
    }

    // Read fields from parcel using the layout matching each class's writeToParcel
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A Parcel carries no field names, so every read below must match the type and order of
        // the matching writeToParcel. One swapped or missing read shifts every later field.
        switch (this.type) {
            case 0:
                {
                    // Reads appId, version and packageName in the order AppInfo.writeToParcel
                    // writes them. Extras and enabled are not carried, so they come back as null
                    // and false.
                    AppInfo appInfo = new AppInfo();
                    appInfo.appId = parcel.readString();
                    appInfo.version = parcel.readString();
                    appInfo.packageName = parcel.readString();
                    return appInfo;
                }
            case 1:
                {
                    // UpdateInfo is read as string, int, string. The middle value must be written
                    // with writeInt, or versionCode and downloadUrl are both read from the wrong
                    // bytes.
                    UpdateInfo updateInfo = new UpdateInfo();
                    updateInfo.versionName = parcel.readString();
                    updateInfo.versionCode = parcel.readInt();
                    updateInfo.downloadUrl = parcel.readString();
                    return updateInfo;
                }
            case 2:
                {
                    // RunApkInfo is only two strings with packageName first. If a writer swapped
                    // them, nothing would fail and the two fields would silently trade values.
                    RunApkInfo runApkInfo = new RunApkInfo();
                    runApkInfo.packageName = parcel.readString();
                    runApkInfo.apkPath = parcel.readString();
                    return runApkInfo;
                }
            case 3:
                {
                    // ClickMapping is a key string followed by a value string. A null written for
                    // either reads back as null.
                    ClickMapping clickMapping = new ClickMapping();
                    clickMapping.key = parcel.readString();
                    clickMapping.value = parcel.readString();
                    return clickMapping;
                }
            case 4:
                {
                    CardItem cardItem = new CardItem();
                    cardItem.id = parcel.readString();
                    cardItem.title = parcel.readString();
                    cardItem.description = parcel.readString();
                    // This type is CardItem's own int field and is unrelated to the creator's type
                    // selector.
                    cardItem.type = parcel.readInt();
                    // readValue stores a type tag with the value, so a null location is accepted.
                    // GeoPoint's class loader lets a custom Parcelable be resolved.
                    cardItem.location = (GeoPoint) parcel.readValue(GeoPoint.class.getClassLoader());
                    cardItem.imageUrl = parcel.readString();
                    cardItem.linkUrl = parcel.readString();
                    return cardItem;
                }
            case 5:
                // These classes read their own fields in their Parcel constructors.
                return new MediaBrowserCompat.MediaItem(parcel);
            case 6:
                {
                    // SDK_INT is read once and is used only to decide whether getMediaUri may be
                    // called.
                    int sdkInt = Build.VERSION.SDK_INT;
                    // The parcel holds a framework MediaDescription; if that reads back as null,
                    // the result is null.
                    Object descriptionObject = MediaDescription.CREATOR.createFromParcel(parcel);
                    MediaDescriptionCompat compat;
                    if (descriptionObject != null) {
                        MediaDescription description = (MediaDescription) descriptionObject;
                        // Every field except extras and mediaUri is copied straight from the
                        // framework description.
                        String mediaId = description.getMediaId();
                        CharSequence title = description.getTitle();
                        CharSequence subtitle = description.getSubtitle();
                        CharSequence descriptionText = description.getDescription();
                        Bitmap iconBitmap = description.getIconBitmap();
                        Uri iconUri = description.getIconUri();
                        Bundle extras = description.getExtras();
                        Uri mediaUri;
                        if (extras != null) {
                            // The class loader is set before the first read from the bundle,
                            // because that first read unparcels the whole bundle.
                            extras.setClassLoader(android.support.v4.media.session.a_2.class.getClassLoader());
                            // getParcelable returns null when the key is absent. Extras without
                            // MEDIA_URI are then passed on untouched, and the URI falls back to
                            // getMediaUri below.
                            mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                        } else {
                            mediaUri = null;
                        }
                        if (mediaUri != null) {
                            // A bundle holding only the media URI and the null-bundle marker (size
                            // 2) stands for a null extras bundle. Otherwise both helper keys are
                            // removed, so only the caller's own extras remain.
                            if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                    && extras.size() == 2) {
                                // Example: extras holding only MEDIA_URI and NULL_BUNDLE_FLAG have
                                // size 2 and become null. With one caller key as well the size is
                                // 3, so the two helper keys are removed and the caller key stays.
                                extras = null;
                            } else {
                                extras.remove("android.support.v4.media.description.MEDIA_URI");
                                extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                            }
                        }
                        if (mediaUri == null) {
                            // getMediaUri exists only from API 23, so older releases keep a null
                            // URI when the extras did not carry one.
                            if (sdkInt >= 23) {
                                mediaUri = description.getMediaUri();
                            } else {
                                mediaUri = null;
                            }
                        }
                        compat = new MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap,
                                iconUri, extras, mediaUri);
                        // The framework description is stored in compat.i alongside the copied
                        // fields.
                        compat.i = descriptionObject;
                    } else {
                        compat = null;
                    }
                    return compat;
                }
            case 7:
                return new MediaMetadataCompat(parcel);
            case 8:
                {
                    // The int is written before the float, but the constructor takes the float
                    // first.
                    int readInt = parcel.readInt();
                    float readFloat = parcel.readFloat();
                    // Example: a writer that wrote 3 and then 0.5f yields new RatingCompat(0.5f,
                    // 3).
                    return new RatingCompat(readFloat, readInt);
                }
            case 9:
                return new MediaSessionCompat.QueueItem(parcel);
            case 10:
                {
                    MediaSessionCompat.ResultReceiverWrapper wrapper = new MediaSessionCompat.ResultReceiverWrapper();
                    // The wrapper starts empty, and its a field takes the ResultReceiver that the
                    // framework creator reads from the parcel.
                    wrapper.a = ResultReceiver.CREATOR.createFromParcel(parcel);
                    return wrapper;
                }
            case 11:
                {
                    // A null class loader makes readParcelable use the default loader.
                    Parcelable token = parcel.readParcelable(null);
                    return new MediaSessionCompat.Token(token);
                }
            case 12:
                {
                    ParcelableVolumeInfo info = new ParcelableVolumeInfo();
                    // Five ints are read in the order a, c, d, e, b, which must match the writer
                    // and not the field letters.
                    info.a = parcel.readInt();
                    info.c = parcel.readInt();
                    info.d = parcel.readInt();
                    info.e = parcel.readInt();
                    info.b = parcel.readInt();
                    return info;
                }
            case 13:
                return new PlaybackStateCompat(parcel);
            case 14:
                {
                    n_2 savedState = new n_2();
                    // n_2 carries a single int, so its writer must write exactly one int.
                    savedState.a = parcel.readInt();
                    return savedState;
                }
            case 15:
                {
                    // The constructor is given the parcel before the reads below, so whatever it
                    // consumes must come first in the writer.
                    t0_2 savedState = new t0_2(parcel);
                    // Any non-zero byte counts as true.
                    savedState.a = parcel.readByte() != 0;
                    return savedState;
                }
            case 16:
                // b_2 and c read themselves from the parcel. Their CREATOR fields are also used by
                // case 19 to read a typed array and a typed list of them.
                return new androidx.fragment.app.b_2(parcel);
            case 17:
                return new androidx.fragment.app.c(parcel);
            case 18:
                {
                    c1_2 info = new c1_2();
                    info.a = parcel.readString();
                    // c1_2 is a string followed by an int. Case 19 reads a list of these through
                    // c1_2.CREATOR, so that layout is part of case 19's layout too.
                    info.b = parcel.readInt();
                    return info;
                }
            case 19:
                {
                    j1 state = new j1();
                    state.e = null;
                    state.f = new ArrayList<>();
                    state.g = new ArrayList<>();
                    // Each create call returns null when the writer stored a null list or array,
                    // so the empty lists set above do not survive such input.
                    state.a = parcel.createStringArrayList();
                    state.b = parcel.createStringArrayList();
                    // The full order is two string lists, a typed array, an int, a string, then
                    // one string list and two typed lists. h has no empty default set above, so it
                    // holds only what createTypedArrayList returns.
                    state.c = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR);
                    state.d = parcel.readInt();
                    state.e = parcel.readString();
                    state.f = parcel.createStringArrayList();
                    state.g = parcel.createTypedArrayList(androidx.fragment.app.c.CREATOR);
                    state.h = parcel.createTypedArrayList(c1_2.CREATOR);
                    return state;
                }
            case 20:
                // o1_2 reads its whole state in its own constructor, and nothing more is read
                // here.
                return new o1_2(parcel);
            case 21:
                {
                    t1_2 state = new t1_2(parcel);
                    // a_4 is read after whatever the t1_2 constructor consumes, so the writer must
                    // place it after that data.
                    state.a_4 = parcel.readString();
                    return state;
                }
            case 22:
                {
                    BusStation station = new BusStation(parcel);
                    // distance is the first value after the constructor's data. A writer that puts
                    // it elsewhere shifts all five strings that follow.
                    station.distance = parcel.readFloat();
                    station.stationId = parcel.readString();
                    station.stationName = parcel.readString();
                    station.cityCode = parcel.readString();
                    station.adCode = parcel.readString();
                    station.address = parcel.readString();
                    return station;
                }
            case 23:
                // BusLine reads itself. Unlike BusStation in case 22, nothing is read after its
                // constructor.
                return new BusLine(parcel);
            case 24:
                {
                    Comment comment = new Comment();
                    // The layout is five strings, four longs and then one more string, in exactly
                    // this order.
                    comment.content = parcel.readString();
                    comment.userName = parcel.readString();
                    comment.avatarUrl = parcel.readString();
                    comment.replyUserName = parcel.readString();
                    comment.imageUrl = parcel.readString();
                    // A long takes eight bytes and an int four. Writing an int for any of these
                    // four shifts extra and every later long onto the wrong bytes.
                    comment.id = parcel.readLong();
                    comment.userId = parcel.readLong();
                    comment.createTime = parcel.readLong();
                    comment.likeCount = parcel.readLong();
                    comment.extra = parcel.readString();
                    return comment;
                }
            case 25:
                {
                    // Read order is startMonth, endMonth, openMonth, validator, int, but the
                    // constructor takes validator before openMonth.
                    q_2 startMonth = (q_2) parcel.readParcelable(q_2.class.getClassLoader());
                    q_2 endMonth = (q_2) parcel.readParcelable(q_2.class.getClassLoader());
                    q_2 openMonth = (q_2) parcel.readParcelable(q_2.class.getClassLoader());
                    d_2 validator = (d_2) parcel.readParcelable(d_2.class.getClassLoader());
                    // This trailing int is passed unchanged as the constructor's last argument.
                    int readInt = parcel.readInt();
                    // Example: a writer order of start, end, open, validator, 2 gives b_2(start,
                    // end, validator, open, 2).
                    return new com.google.android.material.datepicker.b_2(startMonth, endMonth, validator, openMonth,
                            readInt);
                }
            case 26:
                {
                    long readLong = parcel.readLong();
                    // d_2 is rebuilt from one long and nothing else.
                    return new d_2(readLong);
                }
            case 27:
                // Java evaluates arguments left to right, so the first int read becomes the first
                // argument.
                return q_2.a(parcel.readInt(), parcel.readInt());
            case 28:
                {
                    // The g constructor reads first. After it come two floats, a list of Float,
                    // one float and a boolean array, in that order.
                    g sliderState = new g(parcel);
                    sliderState.a = parcel.readFloat();
                    sliderState.b = parcel.readFloat();
                    // Fills a freshly assigned list, so no earlier content survives. Elements are
                    // loaded with Float's class loader.
                    parcel.readList(sliderState.c = new ArrayList(), Float.class.getClassLoader());
                    sliderState.d = parcel.readFloat();
                    // Only the first element of a boolean array is used; a null or empty array
                    // throws here.
                    sliderState.e = parcel.createBooleanArray()[0];
                    return sliderState;
                }
            default:
                // Any type outside 0 to 28 builds this class.
                return new com.google.android.material.slider.i_2(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same numbers as createFromParcel, so a CREATOR passing type n gets arrays of
        // the class that case n builds.
        switch (this.type) {
            case 0:
                return new AppInfo[size];
            case 1:
                return new UpdateInfo[size];
            case 2:
                return null;
            case 3:
                return new ClickMapping[size];
            case 4:
                return null;
            case 5:
                return new MediaBrowserCompat.MediaItem[size];
            case 6:
                return new MediaDescriptionCompat[size];
            case 7:
                return new MediaMetadataCompat[size];
            case 8:
                return new RatingCompat[size];
            case 9:
                return new MediaSessionCompat.QueueItem[size];
            case 10:
                return new MediaSessionCompat.ResultReceiverWrapper[size];
            case 11:
                return new MediaSessionCompat.Token[size];
            case 12:
                return new ParcelableVolumeInfo[size];
            case 13:
                return new PlaybackStateCompat[size];
            case 14:
                return new n_2[size];
            case 15:
                return new t0_2[size];
            case 16:
                return new androidx.fragment.app.b_2[size];
            case 17:
                return new androidx.fragment.app.c[size];
            case 18:
                return new c1_2[size];
            case 19:
                return new j1[size];
            case 20:
                return new o1_2[size];
            case 21:
                return new t1_2[size];
            case 22:
                return null;
            case 23:
                return null;
            case 24:
                return new Comment[size];
            case 25:
                return new com.google.android.material.datepicker.b_2[size];
            case 26:
                return new d_2[size];
            case 27:
                return new q_2[size];
            case 28:
                return new g[size];
            default:
                // This matches createFromParcel's default, so unknown types get i_2 arrays.
                return new com.google.android.material.slider.i_2[size];
        }
    }
}
