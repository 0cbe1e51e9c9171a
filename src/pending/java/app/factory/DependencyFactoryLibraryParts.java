/*
 * A Kotlin no-argument function whose invoke returns one value picked by the variant fixed at
 * construction. The values include the IO coroutine dispatcher, private SQLiteDatabase methods
 * found by reflection, Unit, constants and newly built objects. Nothing is cached, so each call to
 * invoke runs its case again and builds any object afresh. Any variant without its own case, such
 * as 0, 1 or a negative number, falls to the default and gets a new MetadataParser.
 */
package app.factory;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.audio.AudioRecorder;
import contentpaste.BookmarkAdapter;
import app.metadata.MetadataParser;
import app.audio.PlayerState;
import app.premium3.PremiumConfig;
import app.recording.RecordingScreen;

import app.coroutines3.v2;

import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import w0.n0_2;

import x0.e1_2;
import x0.g0_2;
import x0.h1_2;
import x0.i2_2;
import x0.j2_2;
import x0.w0_2;

/**
 * Library parts that R8 merged into {@link DependencyFactory}: the variants that no own file passes
 * (Compose state creators and colours, SQLite session reflection, ExoPlayer metadata parsing, the
 * recorder). Moved as they stand; this file stays out of the build.
 */
final class DependencyFactoryLibraryParts implements Function0 {
    public final int variant;

    /**
     * The variant is never changed after this, so every call on one instance takes the same case.
     */
    public DependencyFactoryLibraryParts(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Class cls;
        int i = this.variant;
        Method method = null;
        switch (i) {
            case 2:
                return new et.d_2((at.a_2) wq.g_2.a);
            case 3:
                return new et.d_2(wq.j_2.a);
            case 4:
                return Dispatchers.getIO();
            case 5:
                b1.w_2 stateCreator = n0_2.a;
                return null;
            case 6:
                return w0.k_2.a;
            case 7:
                try {
                    // The null parameter-type array asks for the method that takes no arguments.
                    // setAccessible is needed because the method is not public. Any Throwable,
                    // such as a missing method or a refused access, is dropped, and the case
                    // returns null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                return method;
            case 8:
                try {
                    Method sessionMethod = (Method) w9.b_2.q.getValue();
                    // Returns null if the held Method is null or reports no return type. Otherwise
                    // it looks for beginTransaction on the class that Method returns.
                    if (sessionMethod != null && (cls = (Class) sessionMethod.getReturnType()) != null) {
                        // The four parameter types must match exactly or getDeclaredMethod throws;
                        // the catch below then turns that into a null result.
                        method = cls.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                    }
                } catch (Throwable unused) {
                }
                return method;
            case 9:
                return new et.d_2((at.a_2) wq.a_2.a);
            case 10:
                return new et.d_2(wq.j_2.a);
            case 11:
                return new et.d_2(wq.d_2.a);
            case 12:
                // Passes thirteen arguments in a fixed order, twelve colour values and a final
                // true, so reordering them changes which slot each colour fills.
                return new x0.h_2(y1.w_2.d(4284612846L), y1.w_2.d(4281794739L), y1.w_2.d(4278442694L), y1.w_2.d(4278290310L), y1.q_2.c, y1.q_2.c, y1.w_2.d(4289724448L), y1.q_2.c, y1.q_2.b, y1.q_2.b, y1.q_2.b, y1.q_2.c, true);
            case 13:
                b1.w_2 stateCreator2 = x0.l.a;
                return Float.valueOf(1.0f);
            case 14:
                v2 stateCreator3 = x0.z_2.a;
                return x0.o_2.a;
            case 15:
                return new u3.f_2(0);
            case 16:
                v2 stateCreator4 = g0_2.a;
                return Boolean.TRUE;
            case 17:
                return new w0_2();
            case 18:
                v2 stateCreator5 = e1_2.a;
                return null;
            case 19:
                return new h1_2();
            case 20:
                throw null;
            case 21:
                return j2_2.a;
            case 22:
                return new i2_2();
            case 23:
                String tag = RecordingScreen.TAG;
                // A new AudioRecorder on every call, so callers that invoke twice hold two
                // separate recorders.
                return new AudioRecorder();
            case 24:
                return Unit.INSTANCE;
            default:
                return new MetadataParser();
        }
    }
}
