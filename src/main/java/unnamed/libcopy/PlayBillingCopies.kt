// Library pieces (PlayBilling) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import ai.brarazo.mobile.core.create.util.UploadMediaWorker
import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.WindowInsetsAnimation
import android.widget.EditText
import androidx.work.impl.WorkDatabase_Impl
import com.appsflyer.AppsFlyerLib
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.Executor

/** From TaggedHolder.kt. */
object TaggedHolderBillingPieces {
    /**
     * Each log method here follows one order: a new envelope builder, the current primary as its
     * context, copyOnWrite, one record set into builder.instance, then build and send through
     * secondary. The setter writes straight into builder.instance, which is why copyOnWrite comes
     * before it.
     */
    fun logFailure(event: FailureRecord?) {
        // Null events are skipped. Logging errors are caught and warned, never thrown.
        if (event == null) {
            return
        }
        try {
            val builder = LogEnvelope.newBuilder()
            // If primary or secondary is not of the cast type, the ClassCastException lands in the
            // catch below and only produces a warning.
            builder.setContext(primary as LogContext)
            builder.copyOnWrite()
            LogEnvelope.setFailure(builder.instance as LogEnvelope, event)
            (secondary as LogTransport).send(builder.build() as LogEnvelope)
        } catch (e: Throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * A null event is not checked here. Primary still gets the code, and only afterwards does
     * logFailure return without sending anything.
     */
    fun logFailureWithCode(event: FailureRecord?, code: Int) {
        try {
            // The coded context is built from primary.toBuilder(), and primary changes only at the
            // assignment below. If anything before that throws, primary keeps its old value and
            // logFailure is not called.
            val builder: MessageBuilder = (primary as LogContext).toBuilder() as LogContextBuilder
            builder.copyOnWrite()
            LogContext.setCode(builder.instance as LogContext, code)
            // The coded context replaces primary for good, so every later log from this holder
            // carries the code.
            primary = builder.build() as LogContext
            // logFailure has its own catch, so a failure while sending is warned there and never
            // reaches the catch of this method.
            logFailure(event)
        } catch (e: Throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * This works the same way as logFailure but puts the success record in the envelope. A null
     * event is skipped before any builder is made.
     */
    fun logSuccess(event: SuccessRecord?) {
        if (event == null) {
            return
        }
        try {
            val builder = LogEnvelope.newBuilder()
            builder.setContext(primary as LogContext)
            builder.copyOnWrite()
            LogEnvelope.setSuccess(builder.instance as LogEnvelope, event)
            (secondary as LogTransport).send(builder.build() as LogEnvelope)
        } catch (e: Throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", e)
        }
    }

    fun logConnection(event: ConnectionRecord?) {
        // Unlike logFailure, a null event is not skipped here and is passed on as is.
        try {
            val builder = LogEnvelope.newBuilder()
            builder.setContext(primary as LogContext)
            builder.copyOnWrite()
            LogEnvelope.setConnection(builder.instance as LogEnvelope, event)
            val envelope = builder.build() as LogEnvelope
            (secondary as LogTransport).send(envelope)
        } catch (e: Throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", e)
        }
    }

    fun logSession(event: SessionRecord?) {
        try {
            // As in logConnection, there is no null check. The transport cast comes first here, so
            // a wrong transport type fails before any envelope is built.
            val transport = secondary as LogTransport
            val builder = LogEnvelope.newBuilder()
            builder.setContext(primary as LogContext)
            builder.copyOnWrite()
            LogEnvelope.setSession(builder.instance as LogEnvelope, event)
            transport.send(builder.build() as LogEnvelope)
        } catch (e: Throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * This works the same way as logSuccess with the choice record, and a null event returns
     * before the try.
     */
    fun logChoice(event: ChoiceRecord?) {
        if (event == null) {
            return
        }
        try {
            val builder = LogEnvelope.newBuilder()
            builder.setContext(primary as LogContext)
            builder.copyOnWrite()
            LogEnvelope.setChoice(builder.instance as LogEnvelope, event)
            (secondary as LogTransport).send(builder.build() as LogEnvelope)
        } catch (e: Throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", e)
        }
    }
}
