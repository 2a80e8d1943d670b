/*
 * Gathers unrelated helpers into one object: blocking waits and combinators for SimpleTask, image
 * header probing over a list of parsers, lenient string formatting and argument checks, time and
 * typeface conversions, constraint swapping, descriptor queries over class declarations, and
 * composable screens for feedback, sign-in and dialogs. Apart from the three mutable fields, the
 * helpers keep no state between calls. The task helpers share one rule: getTaskResult may only run
 * on a finished task, so awaitTask and awaitTaskWithTimeout first wait on a latch that every
 * outcome releases. The composable functions all open a restart group, fold per-argument change
 * bits into `dirty`, skip when nothing changed, and register a restart object holding their
 * arguments. Calls nest downward: FeedbackContent uses ShowDialog and DrawSeparator, and
 * ShowDialog delegates to ShowAlertDialog.
 */
package app.shared.support

import actions.FocusActions
import android.graphics.Typeface
import android.os.Build
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import bars.TopBarBlock
import boxes.BoxPolicies
import boxes.BoxScopeRef
import buffers.BufferUtils
import builtins.BuiltinNames
import builtins.CompanionMapping
import caching.CacheEntry
import callbacks.ValueForwarder
import checks.Guards
import com.bumptech.glide.load.ImageHeaderParser
import constraints.ConstraintsFactory
import continuations.ResultsCollector
import cz.mitalor.core.network.data.entity.IsicProfileTo
import cz.mitalor.core.network.domain.model.AsyncProcess
import cz.mitalor.core.network.domain.model.IsicCard
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.ui.domain.model.BasicDialog
import cz.mitalor.core.ui.domain.model.Dialog
import cz.mitalor.feature.discounts.domain.model.CategoryModel
import cz.mitalor.feature.discounts.presentation.screen.feedback.model.FeedbackOption
import cz.mitalor.feature.discounts.presentation.screen.feedback.model.label
import cz.mitalor.feature.onboarding.presentation.screen.onboarding.model.getOnboardingPages
import descriptors.ClassDecl
import descriptors.TypeParamDecl
import descriptorutil.DescriptorNames
import di.ViewModels
import dialogs.AppDialogs
import dimens.FieldSizes
import dimens.Paddings
import dimens.Spacing
import durations.DurationUnitRef
import effects.ScreenEffects
import emptystate.EmptyStateRestart
import emptystate.PlaceholderParts
import emptystate.PlaceholderSlots
import enums.EntriesList
import extras.CreationExtrasRef
import extras.EmptyExtras
import feedback.FeedbackActionDefaults
import feedback.FeedbackContentRestart
import feedback.FeedbackInputDefaults
import feedback.FeedbackScreenBody
import feedback.FeedbackScreenState
import feedback.FeedbackState
import fields.AppTextFields
import fields.ScrollStates
import focushandlers.ScrollOnFocus
import focusing.FocusController
import fonts.FontSpec
import fonts.StyleValue
import fonts.SynthesisValue
import fonts.TypefaceApi28
import fonts.WeightValue
import graphics.ColorValues
import groups.GroupHelpers
import helpers.Helpers
import http.Codecs
import http.Values
import http.ValuesBuilder
import imageparse.HeaderParser
import imagestream.RecyclableStream
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.n_2
import keyboard.KeyboardSettings
import koin.ScopeLocals
import lambdas.ComposableLambdas
import layouts.Layouts
import lookup.LookupReason
import material.DividerRestart
import material.MaterialWidgets
import material.Palette
import material.PaletteLocals
import material.Scaffolds
import material.TextStyleLocals
import app.swipe.TextStyles
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.UiModifier
import navhelpers.NavigatorMemory
import navigation.NavigatorType
import nodes.NodeSetters
import onboarding.OnboardingBody
import onboarding.OnboardingDefaults
import options.OptionLabel
import owners.StoreOwnerLocals
import pager.PageCount
import pager.PagerStates
import platform.BoundCallback
import platform.CapturedCall
import platform.PlatformLocals
import platform.RestartBlock
import pool.BytePool
import reflection.SuppressedMethods
import resolve.DescriptorChecks
import resolve.InlineChecks
import restarts.ScreenRestart
import rows.RadioRows
import runnables.TaskRunnable
import runtime.Applier
import state.Composer
import runtime.ComposerImpl
import runtime.ComposerValues
import runtime.IntValueState
import runtime.RuntimeHelpers
import runtime.ScopeHolder
import runtime.SkippableUpdater
import saveable.HolderFactories
import saveable.RegistryLocals
import saveable.SaveableHolder
import saveable.SaveableRegistry
import saveables.Saveables
import scopes.KindFilters
import scopes.MemberScopeRef
import scoping.ScopeGroups
import scrolling.ScrollStateRef
import sealing.AliasDecl
import sealing.SealedDecl
import app.support.SharedHelpers
import signin.SignInBody
import signin.SignInRestart
import signin.SignInViewModel
import signin.SplashEffect
import signin.StatusEffect
import signinargs.SignInArguments
import styling.DrawOptions
import tasks.CompletionCounter
import tasks.LatchListener
import tasks.SimpleTask
import tasks.TaskRunners
import texts.AppTexts
import types.TypeRef
import ui.RestartCall
import unit.ConstraintsValue
import versions.ApiVersion
import widgets.AppWidgets
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.logging.Level
import java.util.logging.Logger

object AppHelpers
{
    // @JvmField exposes this as a plain static field, so Java callers read and write it without
    // accessors; no code in this object reads it or guards it with synchronization.
    @JvmField
    var config: SupportConfig? = null

    // Also a bare static field; no method in this object sets or checks it, so keeping it in step
    // with `config` is up to the callers.
    @JvmField
    var initialized: Boolean = false

    // Held as a mutable static like the fields above, with no locking around reads or writes.
    @JvmField
    var cache: CacheEntry? = null

    // Only a companion declaration can pass, and only when the class that encloses it has its
    // class id in CompanionMapping.classIds; every other declaration, including an ordinary nested
    // class of a listed outer class, yields false.
    fun isAllowedClass(descriptor: ClassDecl): Boolean
    {
        if (DescriptorChecks.isCompanion(descriptor))
        {
            // The safe calls give null when the descriptor has no class id or no outer class, and
            // a null id is then tested for membership like any other value.
            val outerClassId = DescriptorNames.classId(descriptor)?.outerClassId()
            if (outerClassId in CompanionMapping.classIds)
            {
                return true
            }
        }
        return false
    }

    // Copies every name of `values` into `builder`, decoding each name with the flag false and
    // each of its values with the flag true, so repeated values under one name are kept as a list
    // in their original order.
    fun addMembersHeaders(builder: ValuesBuilder, values: Values)
    {
        for (key in values.names())
        {
            // A name that reports no list still reaches appendAll, with an empty list, so the name
            // is kept even though it has no values.
            val entries = values.getAll(key) ?: emptyList()
            builder.appendAll(Codecs.decode(key, false), entries.map { Codecs.decode(it, true) })
        }
    }

    // Works only when the receiver is an n_2; any other ByteWriteChannel fails the cast with
    // ClassCastException. The whole array is passed, together with its full length.
    suspend fun ByteWriteChannel.writeBytes(array: ByteArray)
    {
        (this as n_2).S(array, array.size)
    }

    // Builds a new Values from the names and values of `parameters`, encoding names and values
    // with different arguments to Codecs.encodeWithDefaults; the result comes from a fresh builder
    // made by Helpers.newValuesBuilder.
    fun encodeParameters(parameters: ValuesBuilder): Values
    {
        val builder = Helpers.newValuesBuilder()
        for (key in parameters.names())
        {
            val values = parameters.getAll(key) ?: emptyList()
            builder.appendAll(Codecs.encodeWithDefaults(key, 0, 0, false, 15), values.map {
                Codecs.encodeWithDefaults(it, 0, 0, true, 11)
            })
        }
        return builder.build()
    }

    // Fills each "%s" in order with the next argument and appends any arguments left over in
    // brackets. For example, ("x %s", 1, 2) gives "x 1 [2]", and ("a %s b %s", 1) gives "a 1 b
    // %s", because a placeholder with no argument left stays as literal text.
    fun lenientFormat(
        template: String?,
        vararg args: Any?,
    ): String
    {
        // A null template turns into the text "null" here instead of throwing, so formatting still
        // produces output.
        val text = template.toString()

        // The arguments are replaced in place by their string forms.
        @Suppress("UNCHECKED_CAST")
        val values = args as Array<Any?>
        for (i in values.indices)
        {
            values[i] = lenientToString(values[i])
        }

        // The capacity is only a starting estimate of 16 characters per argument plus the template
        // length; StringBuilder grows beyond it as needed.
        val builder = StringBuilder(values.size * 16 + text.length)
        var templateStart = 0
        var i = 0
        while (i < values.size)
        {
            // The search starts just after the previous placeholder, so text that an argument has
            // already put into the builder is never searched again.
            val placeholderStart = text.indexOf("%s", templateStart)
            if (placeholderStart == -1)
            {
                // Running out of placeholders ends the substitution early; the remaining arguments
                // are handled by the bracket step below.
                break
            }
            builder.append(text, templateStart, placeholderStart)
            builder.append(values[i++])
            templateStart = placeholderStart + 2
        }

        // Copies whatever follows the last placeholder used, including any "%s" that had no
        // argument left.
        builder.append(text, templateStart, text.length)

        // Any argument without a placeholder is appended as " [a, b, ...]", so no value is
        // silently dropped.
        if (i < values.size)
        {
            builder.append(" [")
            builder.append(values[i++])
            while (i < values.size)
            {
                builder.append(", ")
                builder.append(values[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    // Turns a value into a string without ever throwing. When toString fails, the failure is
    // logged as a warning and the result is a marker of the form "<ClassName@hexIdentity threw
    // ExceptionClass>".
    private fun lenientToString(o: Any?): String
    {
        return try
        {
            o.toString()
        } catch (e: Exception)
        {
            // `o` cannot be null here: calling toString on a null in Kotlin returns "null" without
            // throwing, so only a real object can reach this catch. The identity hash is used so
            // that this marker does not call the failing method again.
            val objectToString =
                o!!.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(o))
            Logger.getLogger("com.google.common.base.Strings")
                .log(
                    Level.WARNING,
                    "Exception during lenientFormat for $objectToString",
                    e
                )
            "<$objectToString threw ${e.javaClass.name}>"
        }
    }

    // Checks only the first `count` slots. A count larger than the array throws
    // ArrayIndexOutOfBoundsException instead, and the message names the first null index found,
    // for example "at index 2".
    fun checkElementsNotNull(count: Int, elements: Array<Any?>)
    {
        for (i in 0 until count)
        {
            if (elements[i] == null)
            {
                throw NullPointerException("at index $i")
            }
        }
    }

    fun checkProvidesNotNull(element: Any?)
    {
        if (element == null)
        {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    // Accepts an empty range where fromIndex equals toIndex. For example (2, 2, 5) passes, (2, 1,
    // 5) throws IllegalArgumentException, and (-1, 3, 5) throws IndexOutOfBoundsException.
    fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int)
    {
        // The bounds are tested before the order, so a range such as (6, 4, 5) reports the index
        // error and not the fromIndex > toIndex error.
        if (fromIndex < 0 || toIndex > size)
        {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex)
        {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    // Records `exception` as suppressed by `throwable`, choosing between a reflective handle and
    // the direct call depending on ApiVersion.level.
    fun addSuppressedCompat(throwable: Throwable, exception: Throwable)
    {
        // Skipping the case of the same object matters because Throwable.addSuppressed throws
        // IllegalArgumentException on self-suppression.
        if (throwable !== exception)
        {
            val level = ApiVersion.level
            // A null level takes the direct call, the same as any level of 19 or more.
            if (level != null && level < 19)
            {
                // If the reflective handle is null, nothing is recorded and no error is raised.
                SuppressedMethods.addSuppressed?.invoke(throwable, exception)
            } else
            {
                throwable.addSuppressed(exception)
            }
        }
    }

    // Returns one SaveableHolder per call site that survives recreation through its saver. Its
    // parentRegistry is set again on every composition, so it always points at the registry that
    // is current in this composition.
    fun rememberOwnerState(composer: Composer): SaveableHolder
    {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(15454635)
        // The empty input array means the saved holder is never replaced because of changed
        // inputs; only its saver and factory decide what is restored or newly created.
        val holder = Saveables.rememberSaveable(
            arrayOf<Any>(),
            SaveableHolder.saver,
            HolderFactories.create,
            composerImpl,
            4
        ) as SaveableHolder
        // This assignment runs on every call, not only when the holder is first created, so a
        // change in the local registry reaches an existing holder.
        holder.parentRegistry = composerImpl.consume(RegistryLocals.localRegistry) as SaveableRegistry
        composerImpl.end(false)
        return holder
    }

    // Precondition: the task is already complete. The checks run in this order, so success returns
    // the result, cancellation throws CancellationException, and every other state throws
    // ExecutionException wrapping task.exception().
    @Throws(ExecutionException::class)
    fun getTaskResult(task: SimpleTask): Any?
    {
        if (task.isSuccessful())
        {
            return task.result()
        }
        if (task.canceled)
        {
            throw CancellationException("Task is already canceled")
        }
        throw ExecutionException(task.exception())
    }

    // Blocks the calling thread until the task settles, then returns its result or throws as
    // getTaskResult does; the guards refuse the main thread and handler threads before anything
    // else runs.
    fun awaitTask(task: SimpleTask): Any?
    {
        Guards.checkNotMainThread("Must not be called on the main application thread")
        Guards.checkNotHandlerThread()
        Guards.checkNotNull("Task must not be null", task)
        // A task that is already finished is answered at once, so no listener is registered and no
        // wait happens.
        if (task.isComplete())
        {
            return getTaskResult(task)
        }
        // One listener is attached for success, failure and cancellation, so whichever outcome
        // happens first releases the latch. The immediate runner lets the release happen on the
        // thread that completes the task.
        val listener = LatchListener(0)
        val executor = TaskRunners.immediate
        task.addSuccessListener(executor, listener)
        task.addFailureListener(executor, listener)
        task.addCanceledListener(executor, listener)
        // There is no time limit here, so a task that never settles blocks this thread for good;
        // awaitTaskWithTimeout is the bounded form.
        listener.latch.await()
        return getTaskResult(task)
    }

    // Same flow as awaitTask, but the wait is bounded. It also checks that timeUnit is not null
    // before registering any listener.
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun awaitTaskWithTimeout(
        task: SimpleTask,
        timeout: Long,
        timeUnit: TimeUnit,
    ): Any?
    {
        Guards.checkNotMainThread("Must not be called on the main application thread")
        Guards.checkNotHandlerThread()
        Guards.checkNotNull("Task must not be null", task)
        Guards.checkNotNull("TimeUnit must not be null", timeUnit)
        if (task.isComplete())
        {
            return getTaskResult(task)
        }
        val listener = LatchListener(0)
        val executor = TaskRunners.immediate
        task.addSuccessListener(executor, listener)
        task.addFailureListener(executor, listener)
        task.addCanceledListener(executor, listener)
        // When the latch is not released in time, TimeoutException is thrown and the task keeps
        // running; the listeners stay attached to it.
        if (!listener.latch.await(timeout, timeUnit))
        {
            throw TimeoutException("Timed out waiting for Task")
        }
        return getTaskResult(task)
    }

    // Returns the new task at once, before the executor has run anything. The runnable receives
    // both the task and the callable, and the executor decides on which thread and when it runs.
    fun submitToExecutor(executor: Executor, callable: Callable<*>): SimpleTask
    {
        Guards.checkNotNull("Executor must not be null", executor)
        val task = SimpleTask()
        executor.execute(TaskRunnable(task, callable, false, 7))
        return task
    }

    // Returns a task that has already failed with `exception`, so waiting on it throws
    // ExecutionException wrapping that exception.
    fun failedTask(exception: Exception): SimpleTask
    {
        val task = SimpleTask()
        task.fail(exception)
        return task
    }

    // Combines tasks into one that settles when all of them settle, whatever their outcome. Null
    // or empty input returns a task already completed with a null result.
    fun whenAllComplete(list: List<SimpleTask?>?): SimpleTask
    {
        if (list == null || list.isEmpty())
        {
            return completedTask(null)
        }

        // Every element is checked before any listener is attached, so a null in the list throws
        // without leaving listeners behind on the tasks that came before it.
        for (task in list)
        {
            if (task == null)
            {
                throw NullPointerException("null tasks are not accepted")
            }
        }

        val combined = SimpleTask()
        // The counter is sized to the list, and each task reports to it once for whichever outcome
        // it has. For example, three tasks need three reports before `combined` is settled by the
        // counter. A task listed twice gets its listeners twice and so counts twice.
        val counter = CompletionCounter(list.size, combined)
        list.forEach {
            val executor = TaskRunners.immediate
            it!!.addSuccessListener(executor, counter)
            it.addFailureListener(executor, counter)
            it.addCanceledListener(executor, counter)
        }
        return combined
    }

    // Empty input returns a task already completed with an empty list. Otherwise it waits for all
    // tasks through whenAllComplete, then continues with ResultsCollector over the same list in
    // the same order.
    fun whenAllSuccessful(vararg tasks: SimpleTask): SimpleTask
    {
        if (tasks.isEmpty())
        {
            return completedTask(Collections.emptyList<Any?>())
        }

        val asList: List<SimpleTask> = Arrays.asList(*tasks)
        // The continuation is given the main-thread runner, so ResultsCollector runs there and not
        // on the thread that completed the last task.
        val executor = TaskRunners.mainThread
        return if (asList.isEmpty())
        {
            completedTask(Collections.emptyList<Any?>())
        } else
        {
            whenAllComplete(asList).continueWith(executor, ResultsCollector(7, asList))
        }
    }

    // Returns a task already completed with `o`, which may be null; getTaskResult on it returns
    // `o` at once.
    fun completedTask(o: Any?): SimpleTask
    {
        val task = SimpleTask()
        task.complete(o)
        return task
    }

    // Asks each parser in list order for the image type and returns the first answer that is not
    // UNKNOWN, so the list order sets the priority. A null stream or an empty list gives UNKNOWN.
    @Throws(IOException::class)
    fun getImageType(
        list: List<HeaderParser>,
        inputStream: InputStream?,
        arrayPool: BytePool,
    ): ImageHeaderParser.ImageType
    {
        var type = ImageHeaderParser.ImageType.UNKNOWN
        if (inputStream == null)
        {
            return type
        }
        // Streams without mark support are wrapped in a RecyclableStream that draws buffers from
        // `arrayPool`, because every parser needs to rewind to the same starting point.
        val iS =
            if (inputStream.markSupported()) inputStream else RecyclableStream(inputStream, arrayPool)
        // The read limit 5242880 caps how many bytes a parser may read and still be rewound; a
        // parser that reads further makes the reset below fail under the usual InputStream rules.
        iS.mark(5242880)
        val size = list.size
        var i = 0
        while (i < size)
        {
            val imageHeaderParser = list[i]
            try
            {
                type = imageHeaderParser.type(iS)
            } finally
            {
                // The reset sits in `finally`, so the stream is rewound even when a parser throws;
                // that exception still escapes, and the parsers after it are not tried.
                iS.reset()
            }
            // Each parser writes into the same `type` variable, so the loop stops at the first
            // known type; when every parser answers UNKNOWN, the method ends with UNKNOWN.
            if (type != ImageHeaderParser.ImageType.UNKNOWN)
            {
                return type
            }
            i++
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    // The buffer version of getImageType: a null buffer gives UNKNOWN, and parsers are tried in
    // list order until one returns a known type.
    @Throws(IOException::class)
    fun getImageTypeFromBuffer(list: List<HeaderParser>, byteBuffer: ByteBuffer?): ImageHeaderParser.ImageType
    {
        if (byteBuffer == null)
        {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        val size = list.size
        var i = 0
        var type: ImageHeaderParser.ImageType
        while (i < size)
        {
            val imageHeaderParser = list[i]
            type = try
            {
                imageHeaderParser.bufferType(byteBuffer)
            } finally
            {
                // Rewinding in `finally` puts the position back at the start after each parser,
                // including one that throws, so the next parser sees the buffer from the
                // beginning.
                BufferUtils.rewind(byteBuffer)
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN)
            {
                return type
            }
            i++
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    // Returns the first orientation other than -1 reported by the parsers in list order. -1 comes
    // back for a null stream, an empty list, or when no parser finds a value.
    @Throws(IOException::class)
    fun getOrientation(
        list: List<HeaderParser>,
        inputStream: InputStream?,
        arrayPool: BytePool,
    ): Int
    {
        if (inputStream == null)
        {
            // Nothing is wrapped or marked when the stream is null, so no buffer is taken from the
            // pool.
            return -1
        }
        val iS =
            if (inputStream.markSupported()) inputStream else RecyclableStream(inputStream, arrayPool)
        iS.mark(5242880)
        val size = list.size
        for (i in 0 until size)
        {
            val imageHeaderParser = list[i]
            val orientation = try
            {
                imageHeaderParser.orientation(iS, arrayPool)
            } finally
            {
                iS.reset()
            }
            // A parser answering -1 passes the question on to the next one; the stream has already
            // been reset by the `finally` above.
            if (orientation != -1)
            {
                return orientation
            }
        }
        return -1
    }

    // Reads a 5-bit field starting at bit `shift`, always in 0..31. For example, value 992 with
    // shift 5 gives 992 shr 5 = 31, and 31 and 0x1f = 31. The mask also removes the sign bits that
    // `shr` copies in from a negative value.
    fun extractBits(value: Int, shift: Int): Int
    {
        return (value shr shift) and 0x1f
    }

    // Wraps the given enum array in an EntriesList.
    fun <T : Enum<T>> enumEntries(entries: Array<T>): EntriesList<T>
    {
        return EntriesList(entries)
    }

    // Orders null before any non-null value and otherwise uses the first value's compareTo. For
    // example (null, 5) gives -1, (5, null) gives 1, and two references to the same object,
    // including two nulls, give 0 without calling compareTo.
    fun compareNullable(
        c: Comparable<Any>?,
        c2: Comparable<Any>?,
    ): Int
    {
        if (c === c2)
        {
            return 0
        }
        if (c == null)
        {
            return -1
        }
        if (c2 == null)
        {
            return 1
        }
        return c.compareTo(c2)
    }

    // Passing a null cause closes the channel normally instead of marking it as failed.
    fun ByteWriteChannel.closeChannel()
    {
        close(null)
    }

    // Uses TimeUnit.convert, which truncates toward zero and saturates at Long.MIN_VALUE or
    // Long.MAX_VALUE on overflow. For example, 1500 milliseconds to seconds gives 1.
    fun convertTime(sourceDuration: Long, sourceUnit: DurationUnitRef, targetUnit: DurationUnitRef): Long
    {
        return targetUnit.timeUnit.convert(sourceDuration, sourceUnit.timeUnit)
    }

    // Converts a fractional amount without the truncation of convertTime. The factor for one
    // source unit decides the direction: a finer target multiplies, and a coarser one divides.
    fun convertDuration(value: Double, sourceUnit: DurationUnitRef, targetUnit: DurationUnitRef): Double
    {
        val converted =
            targetUnit.timeUnit.convert(1L, sourceUnit.timeUnit)
        // A positive factor means the target is at least as fine as the source. For example,
        // seconds to milliseconds gives a factor of 1000, so 2.5 becomes 2500.0; the same unit
        // gives a factor of 1 and leaves the value as it is.
        if (converted > 0)
        {
            return value * converted.toDouble()
        }
        // A coarser target gives a factor of 0 above, so the code divides by the number of source
        // units in one target unit instead. For example, 2500.0 milliseconds divided by 1000 gives
        // 2.5 seconds.
        return value / sourceUnit.timeUnit.convert(1L, targetUnit.timeUnit).toDouble()
    }

    // Returns the typeface unchanged unless the synthesis setting and the mismatch between font
    // and request call for a synthetic bold or italic. Any value that is not an
    // android.graphics.Typeface is returned as it came in.
    fun resolveTypeface(
        synthesis: Int,
        typeface: Any?,
        font: FontSpec,
        requestedWeight: WeightValue,
        requestedStyle: Int,
    ): Any?
    {
        if (typeface !is Typeface)
        {
            return typeface
        }
        // Weight is faked only when synthesis is 1 or 2, the weights differ, the request is at or
        // above the bold threshold and the font itself is below it; a request below the threshold
        // never triggers synthesis.
        val shouldSynthesizeWeight =
            (SynthesisValue.equal(synthesis, 1)
                    || SynthesisValue.equal(synthesis, 2))
                    && font.weight != requestedWeight
                    && requestedWeight.compare(WeightValue.boldThreshold) >= 0
                    && font.weight.value < WeightValue.boldThreshold.value
        // Italic is faked when synthesis is 1 or 3 and the requested style differs from the font's
        // style, in either direction.
        val shouldSynthesizeItalic =
            (SynthesisValue.equal(synthesis, 1)
                    || SynthesisValue.equal(synthesis, 3))
                    && !StyleValue.equal(requestedStyle, font.style)
        // When neither applies, the same instance is returned, so callers can compare by identity
        // to see that nothing was synthesized.
        if (!shouldSynthesizeItalic && !shouldSynthesizeWeight)
        {
            return typeface
        }
        val targetStyle: Int
        // Before API 28 only the four Typeface style flags are available, so weight synthesis can
        // only mean bold.
        return if (Build.VERSION.SDK_INT < 28)
        {
            val wantsItalic = shouldSynthesizeItalic && StyleValue.equal(requestedStyle, 1)
            // The values are Typeface.NORMAL (0), BOLD (1), ITALIC (2) and BOLD_ITALIC (3). A
            // mismatch that asks for a non-italic style from an italic font therefore gives 0 or 1
            // here, and italic cannot be removed on these versions.
            targetStyle = if (wantsItalic && shouldSynthesizeWeight)
            {
                3
            } else if (shouldSynthesizeWeight)
            {
                1
            } else if (wantsItalic)
            {
                2
            } else
            {
                0
            }
            Typeface.create(typeface, targetStyle)
        } else
        {
            // From API 28 the exact requested weight is used when weight is synthesized; otherwise
            // the font's own weight and italic flag are kept, so only the property that needs
            // synthesis changes.
            val weight = if (shouldSynthesizeWeight) requestedWeight.value else font.weight.value
            val targetItalic =
                if (shouldSynthesizeItalic) StyleValue.equal(requestedStyle, 1) else StyleValue.equal(font.style, 1)
            TypefaceApi28.instance.create(typeface, weight, targetItalic)
        }
    }

    // Draws the feedback scaffold with a top bar and the FeedbackScreenBody content. Each callback
    // left out through `defaults` is replaced by a shared default from FeedbackInputDefaults or
    // FeedbackActionDefaults before use.
    fun ShowScreenContent(
        screenState: FeedbackScreenState,
        onOptionSelected: ((FeedbackOption) -> Unit)?,
        onMessageChanged: ((String) -> Unit)?,
        onBack: (() -> Unit)?,
        onSend: (() -> Unit)?,
        onSent: (() -> Unit)?,
        onStarted: (() -> Unit)?,
        onErrorDismissed: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    )
    {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(769150101)
        // Each argument owns a bit group in `dirty` that records whether it changed.
        var dirty = if ((defaults and 1) != 0)
        {
            // A defaulted argument gets 6 in its three-bit group, the same value as an argument
            // that did not change, so defaults never force this function to run again.
            changed or 6
        } else if ((changed and 0xe) == 0)
        {
            (if (composerImpl.changed(screenState)) 4 else 2) or changed
        } else
        {
            changed
        }
        val defaultOptionSelected = defaults and 2
        if (defaultOptionSelected != 0)
        {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onOptionSelected)) 32 else 16)
        }
        val defaultMessageChanged = defaults and 4
        if (defaultMessageChanged != 0)
        {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onMessageChanged)) 256 else 128)
        }
        val defaultBack = defaults and 8
        if (defaultBack != 0)
        {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onBack)) 2048 else 1024)
        }
        val defaultSend = defaults and 0x10
        if (defaultSend != 0)
        {
            dirty = dirty or 0x6000
        } else if ((0xe000 and changed) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onSend)) 16384 else 8192)
        }
        val defaultSent = defaults and 0x20
        if (defaultSent != 0)
        {
            dirty = dirty or 0x30000
        } else if ((0x70000 and changed) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onSent)) 131072 else 65536)
        }
        val defaultStarted = defaults and 0x40
        if (defaultStarted != 0)
        {
            dirty = dirty or 0x180000
        } else if ((changed and 0x380000) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onStarted)) 1048576 else 524288)
        }
        val defaultErrorDismissed = defaults and 0x80
        if (defaultErrorDismissed != 0)
        {
            dirty = dirty or 0xc00000
        } else if ((changed and 0x1c00000) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onErrorDismissed)) 8388608 else 4194304)
        }
        var optionSelected = onOptionSelected
        var messageChanged = onMessageChanged
        var back = onBack
        var send = onSend
        var sent = onSent
        var started = onStarted
        var errorDismissed = onErrorDismissed
        // The mask reads the low and high bit of each of the eight groups plus bit 0. It matches
        // 4793490 only when every group holds 2 or 6 and bit 0 is clear, so one changed argument
        // (4) prevents the skip.
        if ((dirty and 0x16db6db) == 4793490 && composerImpl.skipping())
        {
            composerImpl.skipToGroupEnd()
        } else
        {
            // The substitution happens only on the branch that runs, so a skipped call neither
            // reads nor replaces the defaults.
            if (defaultOptionSelected != 0)
            {
                optionSelected = FeedbackInputDefaults.optionSelected
            }
            if (defaultMessageChanged != 0)
            {
                messageChanged = FeedbackInputDefaults.messageChanged
            }
            if (defaultBack != 0)
            {
                back = FeedbackActionDefaults.back
            }
            if (defaultSend != 0)
            {
                send = FeedbackActionDefaults.send
            }
            if (defaultSent != 0)
            {
                sent = FeedbackActionDefaults.sent
            }
            if (defaultStarted != 0)
            {
                started = FeedbackActionDefaults.started
            }
            if (defaultErrorDismissed != 0)
            {
                errorDismissed = FeedbackActionDefaults.errorDismissed
            }
            // The scroll state is remembered here and passed into the body, so it keeps its
            // position across recompositions of this screen.
            val scrollState = ScrollStates.remember(composerImpl)
            Scaffolds.scaffold(
                SharedHelpers.withInsets(androidx.compose.foundation.layout.d_2.c), null,
                ComposableLambdas.create(composerImpl, 1006993434, TopBarBlock(back, 3)), null, null, null, 0, false,
                null, false, null, 0.0f, 0L, 0L, 0L,
                (composerImpl.consume(PaletteLocals.localPalette) as Palette).background(), 0L,
                ComposableLambdas.create(
                    composerImpl,
                    -784957997,
                    FeedbackScreenBody(screenState, scrollState, started, optionSelected, messageChanged, send, sent, errorDismissed)
                ),
                composerImpl, 384, 12582912, 98298
            )
        }
        // The restart object holds the resolved callbacks together with the original `changed` and
        // `defaults`, so a re-run of this group on its own sees the same arguments and default
        // rules.
        composerImpl.endRestartGroup()?.block =
            ScreenRestart(screenState, optionSelected, messageChanged, back, send, sent, started, errorDismissed, changed, defaults)
    }

    // Draws a fixed list item built from the placeholder parts, with the default tint and draw
    // options; it takes no data of its own.
    fun ShowPlaceholder(changed: Int, composer: Composer)
    {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1671244813)
        // With no arguments to compare, skipping depends only on `changed` being 0 and the
        // composer allowing a skip.
        if (changed == 0 && composerImpl.skipping())
        {
            composerImpl.skipToGroupEnd()
        } else
        {
            val tint = ColorValues.defaultTint
            val options = DrawOptions(4, false, false)
            MaterialWidgets.listItem(
                PlaceholderParts.label, PlaceholderSlots.leading, null, null, null, PlaceholderSlots.trailing, null,
                tint, 0L, options, composerImpl, 818085942, 348
            )
        }
        composerImpl.endRestartGroup()?.block = EmptyStateRestart(changed, 0)
    }

    // Orientation 1 keeps width and height in place; any other value swaps them. For example,
    // width limits 10..20 and height limits 30..40 become width 30..40 and height 10..20.
    fun rotateBounds(constraints: Long, orientation: Int): Long
    {
        return if (orientation == 1)
        {
            ConstraintsFactory.make(
                ConstraintsValue.minWidth(constraints),
                ConstraintsValue.maxWidth(constraints),
                ConstraintsValue.minHeight(constraints),
                ConstraintsValue.maxHeight(constraints),
            )
        } else
        {
            ConstraintsFactory.make(
                ConstraintsValue.minHeight(constraints),
                ConstraintsValue.maxHeight(constraints),
                ConstraintsValue.minWidth(constraints),
                ConstraintsValue.maxWidth(constraints),
            )
        }
    }

    // Chooses each of the four limits on its own: orientation 1 takes them in width-then-height
    // order, and any other value takes the height limits as width and the width limits as height.
    fun rotateInsets(constraints: Long, orientation: Int): Long
    {
        return ConstraintsFactory.make(
            if (orientation == 1) ConstraintsValue.minWidth(constraints) else ConstraintsValue.minHeight(constraints),
            if (orientation == 1) ConstraintsValue.maxWidth(constraints) else ConstraintsValue.maxHeight(constraints),
            if (orientation == 1) ConstraintsValue.minHeight(constraints) else ConstraintsValue.minWidth(constraints),
            if (orientation == 1) ConstraintsValue.maxHeight(constraints) else ConstraintsValue.maxWidth(constraints),
        )
    }

    // Bits 2 and 4 of `defaults` keep the current max width and min height.
    fun copyWithWidth(constraints: Long, minWidth: Int, maxWidth: Int, defaults: Int): Long
    {
        // minWidth always comes from the argument and maxHeight always from `constraints`. When
        // bit 4 is clear, minHeight drops to 0. For example, defaults 2 keeps the old max width
        // and sets min height to 0.
        return ConstraintsFactory.make(
            minWidth,
            if ((defaults and 2) != 0) ConstraintsValue.maxWidth(constraints) else maxWidth,
            if ((defaults and 4) != 0) ConstraintsValue.minHeight(constraints) else 0,
            ConstraintsValue.maxHeight(constraints),
        )
    }

    // Draws a divider after resolving defaults: an empty modifier, the palette's divider color, a
    // thickness of 1 and an indent of 0.
    fun DrawSeparator(
        modifier: UiModifier?,
        color: Long,
        thickness: Float,
        startIndent: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    )
    {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1558576674)
        val defaultModifier = defaults and 1
        var currentModifier = modifier
        var currentColor = color
        var currentThickness = thickness
        var currentIndent = startIndent
        // Only the modifier and the two float arguments take the default-sets-6 path; color has
        // its own rule below.
        var dirty = if (defaultModifier != 0)
        {
            changed or 6
        } else if ((changed and 0xe) == 0)
        {
            (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else
        {
            changed
        }
        if ((changed and 0x70) == 0)
        {
            // A defaulted color is recorded as unchanged (16) even when the value passed differs,
            // because the real color is read from the palette later.
            dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.changedLong(color)) 32 else 16)
        }
        val defaultThickness = defaults and 4
        if (defaultThickness != 0)
        {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0)
        {
            dirty = dirty or (if (composerImpl.changedFloat(thickness)) 256 else 128)
        }
        val defaultIndent = defaults and 8
        if (defaultIndent != 0)
        {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0)
        {
            dirty = dirty or (if (composerImpl.changedFloat(startIndent)) 2048 else 1024)
        }
        // Skips only when each of the four three-bit groups holds 2 or 6, bit 0 is clear, and the
        // composer allows a skip.
        if ((dirty and 0x16db) == 1170 && composerImpl.skipping())
        {
            composerImpl.skipToGroupEnd()
        } else
        {
            composerImpl.startDefaults()
            // A call forced to run again (bit 0 of `changed`) whose stored defaults are still
            // valid keeps the earlier values instead of working them out again.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid())
            {
                composerImpl.skipToGroupEnd()
                if ((defaults and 2) != 0)
                {
                    // The color group is cleared because the real color came from the palette, so
                    // the change bits for the placeholder argument would say nothing about it.
                    dirty = dirty and 0x70.inv()
                }
            } else
            {
                if (defaultModifier != 0)
                {
                    currentModifier = EmptyModifier.instance
                }
                if ((defaults and 2) != 0)
                {
                    currentColor = (composerImpl.consume(PaletteLocals.localPalette) as Palette).divider()
                    dirty = dirty and 0x70.inv()
                }
                if (defaultThickness != 0)
                {
                    currentThickness = 1f
                }
                if (defaultIndent != 0)
                {
                    currentIndent = 0f
                }
            }
            composerImpl.endDefaults()
            // The four groups are passed through unchanged in the same positions, since divider
            // takes the same four arguments first and in the same order.
            MaterialWidgets.divider(
                currentModifier, currentColor, currentThickness, currentIndent, composerImpl,
                (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00), 0
            )
        }
        // The restart object keeps the resolved values and the original flags, so a re-run repeats
        // the same choice of defaults.
        composerImpl.endRestartGroup()?.block =
            DividerRestart(currentModifier, currentColor, currentThickness, currentIndent, changed, defaults, 1)
    }

    // Uses the owner's default creation extras when it provides a default factory, and
    // EmptyExtras.instance otherwise, inside its own replaceable group.
    fun getViewModelCreationExtras(owner: ViewModelStoreOwner, composer: Composer): CreationExtrasRef
    {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(19932612)
        val extras = if (owner is HasDefaultViewModelProviderFactory)
        {
            owner.defaultViewModelCreationExtras
        } else
        {
            EmptyExtras.instance
        }
        composerImpl.end(false)
        return extras
    }

    // Shows an alert whose dismiss and confirm actions are both `onDismissRequest`. Title and text
    // fall back to null when bits 2 and 4 of `defaults` are set.
    fun ShowAlertDialog(
        onDismissRequest: () -> Unit,
        title: Int?,
        text: Int?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    )
    {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1681657673)
        var dirty = if ((defaults and 1) != 0)
        {
            changed or 6
        } else if ((changed and 0xe) == 0)
        {
            (if (composerImpl.changedInstance(onDismissRequest)) 4 else 2) or changed
        } else
        {
            changed
        }
        val defaultTitle = defaults and 2
        var currentTitle = title
        if (defaultTitle != 0)
        {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0)
        {
            dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
        }
        val defaultText = defaults and 4
        var currentText = text
        if (defaultText != 0)
        {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0)
        {
            dirty = dirty or (if (composerImpl.changed(text)) 256 else 128)
        }
        // The mask covers bit 0 and three groups, so the call is skipped only when the callback,
        // title and text all read as unchanged or defaulted.
        if ((dirty and 0x2db) == 146 && composerImpl.skipping())
        {
            composerImpl.skipToGroupEnd()
        } else
        {
            // Defaults replace the arguments only here, so the restart object below stores the
            // same nulls the dialog was given.
            if (defaultTitle != 0)
            {
                currentTitle = null
            }
            if (defaultText != 0)
            {
                currentText = null
            }
            // Shifting by 12 moves the title group from bits 4-6 to 16-18 and the text group from
            // bits 7-9 to 19-21, which are the sixth and seventh argument groups of alertDialog.
            // The callback group is also copied into the second group, because it is passed twice.
            val shifted = dirty shl 12
            AppDialogs.alertDialog(
                onDismissRequest, onDismissRequest, 2131952075, null, null, currentTitle, currentText, 0L, 0L,
                false, false, composerImpl,
                (dirty and 0xe) or ((dirty shl 3) and 0x70) or (0x70000 and shifted) or (shifted and 0x380000), 0, 1944
            )
        }
        composerImpl.endRestartGroup()?.block = RestartCall(onDismissRequest, currentTitle, currentText, changed, defaults, 3)
    }

    // Passes every field of the dialog straight to alertDialog, including separate confirm and
    // dismiss actions and texts; the change bits of this call are not forwarded, and 0 is sent
    // instead.
    fun ShowBasicDialog(dialog: BasicDialog, composer: Composer, changed: Int)
    {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(352651674)
        // Only the dialog's group is tested. When `changed` already carries bits for it, those
        // bits are trusted and the composer is not asked.
        val dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(dialog)) 4 else 2) or changed else changed
        if ((dirty and 0xb) == 2 && composerImpl.skipping())
        {
            composerImpl.skipToGroupEnd()
        } else
        {
            AppDialogs.alertDialog(
                dialog.onDismissRequest, dialog.onConfirmRequest, dialog.confirmButtonText, null,
                dialog.dismissButtonText, dialog.title, dialog.text, 0L, 0L, false, false, composerImpl, 0, 0, 1928
            )
        }
        composerImpl.endRestartGroup()?.block = RestartBlock(changed, 5, dialog)
    }

    // Shows a Dialog by calling ShowAlertDialog with `changed` and `defaults` both 0, so a null
    // title or text is passed on as null and not treated as a default.
    fun ShowDialog(dialog: Dialog, composer: Composer, changed: Int)
    {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-876445172)
        val dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(dialog)) 4 else 2) or changed else changed
        if ((dirty and 0xb) == 2 && composerImpl.skipping())
        {
            composerImpl.skipToGroupEnd()
        } else
        {
            ShowAlertDialog(dialog.onDismissRequest, dialog.title, dialog.text, composerImpl, 0, 0)
        }
        composerImpl.endRestartGroup()?.block = RestartBlock(changed, 4, dialog)
    }

    // Builds the sign-in screen: it resolves a SignInViewModel from the current store owner and
    // scope, starts two effects, and draws the body only once the view model has finished
    // checking.
    fun SignInScreen(
        arguments: SignInArguments,
        onSignInSuccessful: () -> Unit,
        onContinueAsGuest: () -> Unit,
        onAlreadySignedIn: () -> Unit,
        hideSplashScreen: () -> Unit,
        registrationData: Pair<*, *>,
        composer: Composer,
        changed: Int,
    )
    {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(418392750)
        // Six arguments, each with its own three-bit group; there are no defaults here, so every
        // group is either given by the caller or asked of the composer.
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(arguments)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onSignInSuccessful)) 32 else 16)
        }
        if ((changed and 0x380) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onContinueAsGuest)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onAlreadySignedIn)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(hideSplashScreen)) 16384 else 8192)
        }
        if ((0x70000 and changed) == 0)
        {
            dirty = dirty or (if (composerImpl.changed(registrationData)) 131072 else 65536)
        }
        // 74898 is the pattern in which all six groups read as unchanged, so any changed argument
        // or a forced run (bit 0) prevents the skip.
        if ((0x5b6db and dirty) == 74898 && composerImpl.skipping())
        {
            composerImpl.skipToGroupEnd()
        } else
        {
            composerImpl.startReplaceableGroup(-2000939260)
            // The parameters lambda is rebuilt only when `arguments` changed (group value 4) or
            // nothing is remembered yet; otherwise the stored lambda is reused.
            val argumentsChanged = (dirty and 0xe) == 4
            var parametersValue = composerImpl.rememberedValue()
            val empty = ComposerValues.empty
            if (argumentsChanged || parametersValue === empty)
            {
                parametersValue = CapturedCall(4, arguments)
                composerImpl.updateRememberedValue(parametersValue)
            }
            val parameters = parametersValue as () -> Any?
            composerImpl.end(false)
            composerImpl.startReplaceableGroup(-1614864554)
            // An IllegalStateException is raised here when no store owner is provided, before any
            // view model lookup is tried.
            val owner = StoreOwnerLocals.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = getViewModelCreationExtras(owner, composerImpl)
            val scope = ScopeLocals.current(composerImpl)
            // The lookup uses the owner's view model store, so the same SignInViewModel comes back
            // across recompositions for as long as that store keeps it.
            val viewModel: ViewModel = ViewModels.resolve(
                SignInViewModel::class, owner.viewModelStore, null, extras, null, scope, parameters
            )
            composerImpl.end(false)
            val signInViewModel = viewModel as SignInViewModel
            val navigator = NavigatorMemory.rememberNavigator(arrayOf<NavigatorType>(), composerImpl)
            val checking: Boolean = signInViewModel.isChecking()
            composerImpl.startReplaceableGroup(-2000935302)
            // The splash effect is rebuilt when hideSplashScreen changed (its group equals 16384)
            // or the view model instance changed, so the effect never holds a stale callback.
            val effectChanged = ((dirty and 0xe000) == 16384) or composerImpl.changed(signInViewModel)
            var splashEffect = composerImpl.rememberedValue()
            if (effectChanged || splashEffect === empty)
            {
                splashEffect = SplashEffect(signInViewModel, hideSplashScreen, null)
                composerImpl.updateRememberedValue(splashEffect)
            }
            composerImpl.end(false)
            // The effect is keyed on `checking`, so it starts again each time the checking flag
            // changes value.
            RuntimeHelpers.launchEffect(composerImpl, splashEffect as Function2<*, *, *>, checking)
            val status = signInViewModel.status()
            // The status effect is created on every pass but is keyed on `status`, so it starts
            // again only when the status value changes.
            RuntimeHelpers.launchEffect(
                composerImpl,
                StatusEffect(signInViewModel, onAlreadySignedIn, onContinueAsGuest, navigator, null),
                status
            )
            // The checking flag is read again here, after the effects, and the surface with the
            // sign-in body appears only while checking is false.
            if (!signInViewModel.isChecking())
            {
                MaterialWidgets.surface(
                    androidx.compose.foundation.layout.d_2.c, null,
                    (composerImpl.consume(PaletteLocals.localPalette) as Palette).background(), 0L, null, 0.0f,
                    ComposableLambdas.create(
                        composerImpl,
                        -324381193,
                        SignInBody(navigator, signInViewModel, onSignInSuccessful, registrationData)
                    ),
                    composerImpl, 1572870, 58
                )
            }
        }
        // Uses 0 as the last argument because this function takes no defaults.
        composerImpl.endRestartGroup()?.block = SignInRestart(
            arguments, onSignInSuccessful, onContinueAsGuest, onAlreadySignedIn, hideSplashScreen, registrationData, changed, 0
        )
    }

    // Lays out the feedback form: a provider title, one radio row per FeedbackOption with
    // separators, the message field and the send button. It shows an error or success dialog
    // depending on `state.process`.
    fun FeedbackContent(
        scope: BoxScopeRef?,
        state: FeedbackState,
        onOptionSelected: (FeedbackOption) -> Unit,
        onMessageChanged: (String) -> Unit,
        onSend: () -> Unit,
        onSent: () -> Unit,
        onErrorDismissed: () -> Unit,
        scrollState: ScrollStateRef,
        composer: Composer,
        changed: Int,
    )
    {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1225708492)
        // `scope` never gets a change check, so its bits stay as the caller gave them; the skip
        // mask below leaves out its group (bits 1-3), so it cannot stop a skip.
        var dirty = if ((changed and 0x70) == 0) (if (composerImpl.changed(state)) 32 else 16) or changed else changed
        if ((changed and 0x380) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onOptionSelected)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onMessageChanged)) 2048 else 1024)
        }
        if ((0xe000 and changed) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onSend)) 16384 else 8192)
        }
        if ((0x70000 and changed) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onSent)) 131072 else 65536)
        }
        if ((0x380000 and changed) == 0)
        {
            dirty = dirty or (if (composerImpl.changedInstance(onErrorDismissed)) 1048576 else 524288)
        }
        if ((0x1c00000 and changed) == 0)
        {
            dirty = dirty or (if (composerImpl.changed(scrollState)) 8388608 else 4194304)
        }
        // Matches only when all seven tracked groups read as unchanged and bit 0 is clear; 4793488
        // has no bit in the scope group because that group is not tested.
        if ((0x16db6d1 and dirty) == 4793488 && composerImpl.skipping())
        {
            composerImpl.skipToGroupEnd()
        } else
        {
            val uiState = state.uiState
            // The coroutine scope is created once, when the slot is empty, and reused afterwards;
            // the two end calls close the two groups that ScopeGroups.start opened.
            var scopeHolder = ScopeGroups.start(composerImpl, 773894976, -492369756)
            val empty = ComposerValues.empty
            if (scopeHolder === empty)
            {
                val context = RuntimeHelpers.newCoroutineScope(composerImpl)
                val holder = ScopeHolder(context)
                composerImpl.updateRememberedValue(holder)
                scopeHolder = holder
            }
            composerImpl.end(false)
            val coroutineScope = (scopeHolder as ScopeHolder).scope
            composerImpl.end(false)
            val focusController = composerImpl.consume(PlatformLocals.localFocusManager) as FocusController
            val process = state.process
            val inProgress = process == AsyncProcess.InProgress
            // Each branch opens a group with its own key, so moving between failed, successful and
            // idle states swaps whole groups instead of reusing one dialog's slots for another.
            when (process)
            {
                AsyncProcess.Failed ->
                {
                    composerImpl.startReplaceableGroup(-562742226)
                    ShowDialog(Dialog(onErrorDismissed, null, 2131952063), composerImpl, 0)
                    composerImpl.end(false)
                }
                AsyncProcess.Successful ->
                {
                    composerImpl.startReplaceableGroup(-562734802)
                    ShowDialog(Dialog(onSent, 2131952319, 2131952318), composerImpl, 0)
                    composerImpl.end(false)
                }
                AsyncProcess.NotStarted, AsyncProcess.InProgress ->
                {
                    composerImpl.startReplaceableGroup(-264825294)
                    composerImpl.end(false)
                }
                else ->
                {
                    composerImpl.startReplaceableGroup(-264780902)
                    composerImpl.end(false)
                }
            }
            val modifier = EmptyModifier.instance
            // The same section-plus-extra spacing sits above and below the title and again after
            // the button.
            val headerSpacing = Spacing.section + Spacing.extra
            AppWidgets.spacer(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, headerSpacing))
            val providerName = uiState.providerName
            val nameModifier = androidx.compose.foundation.layout.a_2.m(modifier, Spacing.text, 0.0f, 2)
            val titleStyle = (composerImpl.consume(TextStyleLocals.localTextStyles) as TextStyles).title
            AppTexts.text(
                providerName, nameModifier, 0.0f, 0L, null, WeightValue.titleWeight, null, 0L, null, null, 0L, 0,
                titleStyle, composerImpl, 196608, 0, 4060
            )
            AppWidgets.spacer(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, headerSpacing))
            composerImpl.startReplaceableGroup(-562719339)
            val options = FeedbackOption.values()
            var index = 0
            for (option in options)
            {
                val nextIndex = index + 1
                composerImpl.startReplaceableGroup(-562718567)
                // A separator goes before every option except the first, so N options get N - 1
                // dividers.
                if (index != 0)
                {
                    DrawSeparator(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                            Paddings.divider, 0.0f, 2
                        ),
                        0L, 0.0f, 0.0f, composerImpl, 0, 14
                    )
                }
                composerImpl.end(false)
                val label = android.support.v4.media.session.a_2.E(option.label, composerImpl)
                val enabled = !inProgress
                composerImpl.startReplaceableGroup(1488836671)
                // The click lambda is rebuilt when onOptionSelected changed (its group equals 256)
                // or the option changed; otherwise the remembered one is reused, so the row does
                // not get a new lambda on every pass.
                val optionChanged = ((dirty and 0x380) == 256) or composerImpl.changed(option)
                var onClick = composerImpl.rememberedValue()
                if (optionChanged || onClick === empty)
                {
                    onClick = BoundCallback(onOptionSelected, 28, option)
                    composerImpl.updateRememberedValue(onClick)
                }
                composerImpl.end(false)
                RadioRows.radioRow(
                    label, androidx.compose.foundation.a_2.e(modifier, enabled, onClick as () -> Unit, 6), null,
                    ComposableLambdas.create(composerImpl, 1538176151, OptionLabel(option, uiState, inProgress)),
                    null, false, null, null, false, false, composerImpl, 3072, 1012
                )
                index = nextIndex
            }
            composerImpl.end(false)
            AppWidgets.spacer(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, Spacing.text))
            val contentPadding = Spacing.content
            val fieldBoxModifier = androidx.compose.foundation.layout.a_2.m(modifier, contentPadding, 0.0f, 2)
            composerImpl.startReplaceableGroup(733328855)
            val alignment = Alignments.topStart
            val fieldPolicy = BoxPolicies.remember(alignment, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val fieldKeyHash = composerImpl.compoundKeyHash
            val fieldLocals = composerImpl.currentLocalMap()
            val nodeFactory = NodeSetters.factory
            val fieldContent = Layouts.materializer(fieldBoxModifier)
            // The applier check is done once and reused for the button box below; a wrong applier
            // ends in NullPointerException after invalidApplier is called.
            val validApplier = composerImpl.applier is Applier
            if (!validApplier)
            {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            // While inserting, a new layout node is created; otherwise the existing node is
            // reused, and the policy, locals and key hash setters update it in both cases.
            composerImpl.startReusableNode()
            if (composerImpl.inserting)
            {
                composerImpl.createNode(nodeFactory)
            } else
            {
                composerImpl.useNode()
            }
            val setPolicy = NodeSetters.setPolicy
            RuntimeHelpers.setNodeProperty(composerImpl, setPolicy, fieldPolicy)
            val setLocals = NodeSetters.setLocals
            RuntimeHelpers.setNodeProperty(composerImpl, setLocals, fieldLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on insert or when it differs from the remembered one,
            // which avoids an update on every recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != fieldKeyHash)
            {
                GroupHelpers.updateKeyHash(fieldKeyHash, composerImpl, fieldKeyHash, setKeyHash)
            }
            GroupHelpers.startContent(0, fieldContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val message = uiState.message
            val fieldModifier = androidx.compose.ui.focus.a_2.b(
                androidx.compose.foundation.layout.d_2.f(modifier, FieldSizes.messageHeight),
                ScrollOnFocus(coroutineScope, 6, scrollState)
            )
            val placeholder = android.support.v4.media.session.a_2.E(2131952714, composerImpl)
            val fieldLabel = android.support.v4.media.session.a_2.E(2131952211, composerImpl)
            val keyboardSettings = KeyboardSettings.of(1, 7, 19)
            val fieldEnabled = !inProgress
            val messageError = uiState.messageError
            composerImpl.startReplaceableGroup(1488882310)
            // The error text is resolved only when the UI state has a message error; its own
            // replaceable group keeps this optional lookup apart from the slots around it.
            val errorText = if (messageError == null)
            {
                null
            } else
            {
                android.support.v4.media.session.a_2.E(messageError.toInt(), composerImpl)
            }
            composerImpl.end(false)
            composerImpl.startReplaceableGroup(1488853662)
            // The value forwarder is rebuilt only when onMessageChanged changed (its group equals
            // 2048) or nothing is remembered yet.
            val messageCallbackChanged = (dirty and 0x1c00) == 2048
            var onValueChange = composerImpl.rememberedValue()
            if (messageCallbackChanged || onValueChange === empty)
            {
                onValueChange = ValueForwarder(17, onMessageChanged)
                composerImpl.updateRememberedValue(onValueChange)
            }
            composerImpl.end(false)
            AppTextFields.textField(
                message, onValueChange as (String) -> Unit, fieldModifier, fieldEnabled, false, placeholder,
                fieldLabel, null, null, null, keyboardSettings, false, 0, null, errorText, null, 0, null, null, null,
                FeedbackInputDefaults.fieldDecoration, FocusActions(focusController, 4), composerImpl, 0, 48, 6,
                1029008
            )
            GroupHelpers.endContent(composerImpl, false, true, false, false)
            AppWidgets.spacer(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, contentPadding))
            val buttonBoxModifier = androidx.compose.foundation.layout.a_2.m(modifier, contentPadding, 0.0f, 2)
            composerImpl.startReplaceableGroup(733328855)
            val buttonPolicy = BoxPolicies.remember(alignment, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val buttonKeyHash = composerImpl.compoundKeyHash
            val buttonLocals = composerImpl.currentLocalMap()
            val buttonContent = Layouts.materializer(buttonBoxModifier)
            // Uses the applier check made for the message field box; the button box builds its
            // node the same way.
            if (!validApplier)
            {
                RuntimeHelpers.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting)
            {
                composerImpl.createNode(nodeFactory)
            } else
            {
                composerImpl.useNode()
            }
            RuntimeHelpers.setNodeProperty(composerImpl, setPolicy, buttonPolicy)
            RuntimeHelpers.setNodeProperty(composerImpl, setLocals, buttonLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != buttonKeyHash)
            {
                GroupHelpers.updateKeyHash(buttonKeyHash, composerImpl, buttonKeyHash, setKeyHash)
            }
            GroupHelpers.startContent(0, buttonContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val sendLabel = android.support.v4.media.session.a_2.E(2131952051, composerImpl)
            // Shifting by 12 moves the onSend group (bits 13-15) into the first argument group,
            // and 0x30 marks the second group with the same bits that defaults receive. The button
            // also gets `inProgress` and the negation of `uiState.valid`.
            AppWidgets.primaryButton(
                onSend, androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), sendLabel, null, false,
                inProgress, false, !uiState.valid, null, composerImpl, ((dirty shr 12) and 0xe) or 0x30, 344
            )
            GroupHelpers.endContent(composerImpl, false, true, false, false)
            AppWidgets.spacer(
                composerImpl,
                androidx.compose.foundation.layout.d_2.d(modifier, Spacing.section + Spacing.extra)
            )
        }
        composerImpl.endRestartGroup()?.block = FeedbackContentRestart(
            scope, state, onOptionSelected, onMessageChanged, onSend, onSent, onErrorDismissed, scrollState, changed
        )
    }

    // Looks up the category name by the current locale's full language tag and falls back to
    // `model.name`. For example, a tag of "en-US" only matches a key of exactly "en-US", not "en".
    fun getLocalizedName(model: CategoryModel, composer: Composer): String
    {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(-1263247450)
        val localizations = model.localizations
        val languageTag = AppWidgets.currentLocale(composerImpl).toLanguageTag()
        val localizedName = localizations.getOrDefault(languageTag, model.name)
        composerImpl.end(false)
        return localizedName
    }

    // Returns null unless both cardholderName and emailAddress are present. A missing card field
    // drops only the card, not the profile.
    // Prints to System.err with the prefix "SLF4J: ".
    fun report(message: String)
    {
        System.err.println("SLF4J: $message")
    }

    // Writes the message, then a "Reported exception:" line, then the stack trace; printStackTrace
    // with no arguments also writes to System.err, so all three appear in that order on the same
    // stream.
    fun reportFailure(message: String, throwable: Throwable)
    {
        val err = System.err
        err.println(message)
        err.println("Reported exception:")
        throwable.printStackTrace()
    }

    // True when the type's classifier is an inline class whose name is not
    // BuiltinNames.resultName. A type parameter is judged by its upper bound, so T : U with U
    // inline gives true; anything else gives false.
    fun isInheritedFromInterface(type: TypeRef): Boolean
    {
        val classifier = type.typeConstructor().descriptor()
        // Short-circuiting means the ClassDecl cast is reached only for an inline classifier, so a
        // non-class classifier is never cast.
        if (classifier == null || !InlineChecks.isInline(classifier) ||
            DescriptorNames.fqName(classifier as ClassDecl) == BuiltinNames.resultName
        )
        {
            // For a non-inline classifier that is not a type parameter, the safe cast gives null
            // and the method returns false; the recursion ends when a bound is no longer a type
            // parameter.
            val parameter = type.typeConstructor().descriptor() as? TypeParamDecl
            if (parameter == null || !isInheritedFromInterface(Helpers.upperBound(parameter)))
            {
                return false
            }
        }
        return true
    }

    // Adds to `result` every class in `scope` that has `sealedClass` as a direct supertype. With
    // collectNested it also searches inner classes at every depth; the LinkedHashSet keeps the
    // order of discovery and drops repeats.
    fun collectSubclasses(
        sealedClass: SealedDecl,
        result: LinkedHashSet<ClassDecl>,
        scope: MemberScopeRef,
        collectNested: Boolean,
    )
    {
        for (declaration in SharedHelpers.contributedDescriptors(scope, KindFilters.classifiers, 2))
        {
            if (declaration is ClassDecl)
            {
                var descriptor: ClassDecl? = declaration
                // An expect class is looked up again by name in the same scope. A type alias found
                // there is expanded to its class, and any other result makes the declaration be
                // skipped.
                if (declaration.isExpect())
                {
                    val name = declaration.name
                    val classifier = scope.classifier(name, LookupReason.WHEN_GET_ALL_DESCRIPTORS)
                    descriptor = if (classifier is ClassDecl)
                    {
                        classifier
                    } else if (classifier is AliasDecl)
                    {
                        classifier.expandedClass()
                    } else
                    {
                        null
                    }
                }
                if (descriptor == null)
                {
                    continue
                }
                // Only direct supertypes are checked, and the loop stops at the first match since
                // the class is already added.
                for (supertype in descriptor.typeConstructor().supertypes())
                {
                    if (DescriptorChecks.matchesClass(supertype, sealedClass))
                    {
                        result.add(descriptor)
                        break
                    }
                }
                // The search goes down into inner classes whether or not the current class
                // matched, so a nested subclass inside an unrelated class is still found.
                if (collectNested)
                {
                    val innerScope = descriptor.innerClassesScope()
                    collectSubclasses(sealedClass, result, innerScope, collectNested)
                }
            }
        }
    }
}

/**
 * One hour in seconds: 60 × 60 = 3600.
 */
private const val HOUR_IN_SECONDS: Long = 3_600L
