/*
 * Static helpers reached through the companion object: reading and writing UTF-8 text, with
 * optional gzip; state checks that format their message only on failure; scans of enable-behavior
 * lists; an index-to-value mapping; and reflective edits of a class loader. The class-loader work
 * starts at getPathList, which reads the loader's "pathList" object. addNativeLibraryDirectories
 * and addDexFile both call it and then work on fields of that object, such as
 * "nativeLibraryDirectories" and "dexElements", through y_2 wrappers. Both change the loader
 * passed in, so their effects reach everything that loads classes through that loader.
 */
package multidex

import com.google.android.gms.internal.measurement.zznq
import com.google.android.play.core.internal.zzbt
import com.google.android.play.core.internal.zzbx
import com.urbanairship.android.layout.property.EnableBehaviorType
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.Collections
import java.util.zip.GZIPOutputStream
import hexcodec.c2_2
import hexcodec.e2_2
import y3.v_2
import y3.w_2
import y3.y_2
import b4.b_2
import e4.g_2

/**
 * zza is the only instance member, and everything else is static in the companion.
 */
class MultiDexSupport : MultiDexSupportHolder, c2_2, y3.t_2 {

    override fun zza(): Any? {
        val list: List<*> = e2_2.a
        return zznq.zzb()
    }

    companion object {

        /**
         * One instance is created when the companion initializes, and it is a separate object from
         * MultiDexSupportHolder.INSTANCE.
         */
        @JvmField
        val INSTANCE = MultiDexSupport()

        /**
         * Holds fifteen entries in a fixed order.
         */
        @JvmField
        val RESERVED_USER_PROPERTY_NAMES = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        );

        /**
         * Also holds fifteen entries, and "_sno" and "_sid" each appear twice.
         */
        @JvmField
        val RESERVED_PARAM_NAMES = arrayOf(
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid"
        );

        /** Reads the stream as UTF-8, ending every line with '\n'. */
        @JvmStatic
        fun readText(stream: InputStream): String =
            stream.bufferedReader().useLines { lines ->
                val builder = StringBuilder()
                // Reading line by line drops the original terminators, so "a\r\nb" comes back as
                // "a\nb\n", and an empty stream comes back as "".
                for (line in lines) {
                    builder.append(line).append('\n')
                }
                // useLines closes the reader, and with it the underlying stream, once this block
                // returns.
                builder.toString()
            }

        /** Writes [text] as UTF-8, gzip-compressed when [gzip] is set. */
        @JvmStatic
        @Throws(IOException::class)
        fun writeText(stream: OutputStream, text: String, gzip: Boolean) {
            if (gzip) {
                // Closing the writer also finishes the gzip trailer and closes the caller's
                // stream, so nothing more can be written to that stream afterwards.
                GZIPOutputStream(stream).use { gzipStream ->
                    OutputStreamWriter(gzipStream, Charsets.UTF_8).use { writer ->
                        writer.write(text)
                    }
                }
                // Returning here stops the plain writer below from writing the text a second time
                // to a stream that is already closed.
                return
            }
            // This path also closes the caller's stream when the writer closes.
            OutputStreamWriter(stream, Charsets.UTF_8).use { writer ->
                writer.write(text)
            }
        }

        @JvmStatic
        fun checkState(condition: Boolean, format: String, vararg args: Any?) {
            // The message is formatted only when the check fails; for example, checkState(false,
            // "bad %d", 3) throws with the message "bad 3".
            if (!condition) {
                throw IllegalStateException(String.format(format, *args))
            }
        }

        @JvmStatic
        fun hasFormBehavior(types: List<EnableBehaviorType>?): Boolean {
            // A null or empty list counts as having no form behavior.
            if (types == null || types.isEmpty()) {
                return false
            }
            for (type in types) {
                // Returns at the first matching type, so the order of the list and any duplicates
                // do not change the result.
                if (type == EnableBehaviorType.FORM_VALIDATION || type == EnableBehaviorType.FORM_SUBMISSION) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun hasPagerBehavior(types: List<EnableBehaviorType>?): Boolean {
            // A null or empty list counts as having no pager behavior.
            if (types == null || types.isEmpty()) {
                return false
            }
            for (type in types) {
                if (type == EnableBehaviorType.PAGER_NEXT || type == EnableBehaviorType.PAGER_PREVIOUS) {
                    return true
                }
            }
            return false
        }

        /** Maps a zero-based index to the values 1..3, falling back to 1. */
        @JvmStatic
        fun valueFromIndex(index: Int): Int {
            // Each value v matches index v - 1, so index 0 gives 1 and index 2 gives 3, while any
            // index outside 0..2, such as -1 or 5, reaches the fallback below.
            val values = intArrayOf(1, 2, 3)
            for (value in values) {
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun getPathList(loader: ClassLoader): Any? {
            // The field that b_2.k returns for the name "pathList" is read on the loader, and the
            // value is cast to Any.
            val field = b_2.k(loader, "pathList")
            try {
                return Any::class.java.cast(field.get(loader))
            } catch (e: Exception) {
                // Any failure while reading the value is rethrown as zzbx with a formatted
                // message, and the original exception is passed along with it.
                throw zzbx(
                    String.format(
                        "Failed to get value of field %s of type %s on object of type %s",
                        field.name, loader.javaClass.name, Any::class.java.name
                    ), e
                )
            }
        }

        @JvmStatic
        fun addNativeLibraryDirectories(loader: ClassLoader, libraryFiles: HashSet<File>) {
            // An empty set leaves the loader untouched and skips every reflective lookup.
            if (libraryFiles.isEmpty()) {
                return
            }
            // Because this is a set, libraries that share a parent folder add that folder only
            // once; for example, /a/x.so and /a/y.so yield just /a.
            val directories = HashSet<File>()
            for (file in libraryFiles) {
                val parentPath = file.parentFile.absolutePath
                if (parentPath.length != 0) {
                    "Adding native library parent directory: " + parentPath
                }
                // Only the parent directory is collected, never the library file itself.
                directories.add(file.parentFile)
            }
            val pathList = getPathList(loader)
            val libraryDirectories = y_2(pathList, b_2.k(pathList, "nativeLibraryDirectories"), File::class.java)
            // Directories the loader already lists, as returned by a() on the wrapper, are removed
            // so they are not passed on a second time.
            directories.removeAll((libraryDirectories.a() as Array<File>).asList())
            // The remaining directories are handed to d while the lock on g_2's class object is
            // held, so other code that locks the same object cannot run in between.
            synchronized(g_2::class.java) {
                directories.size
                libraryDirectories.d(directories)
            }
        }

        /**
         * Adds [dexFile] to the loader's dex elements unless it is already there.
         * Returns false when the file still needs optimization.
         */
        @JvmStatic
        fun addDexFile(
            loader: ClassLoader,
            optimizedDirectory: File,
            dexFile: File,
            skipOptimizationCheck: Boolean,
            elementFactory: w_2,
            fileFieldName: String,
            optimizationChecker: v_2
        ): Boolean {
            // The element factory call below fills this list, and if it is not empty after that
            // call the method ends with an exception.
            val errors = ArrayList<IOException>()
            val pathList = getPathList(loader)
            val dexElements = y_2(pathList, b_2.k(pathList, "dexElements"), Any::class.java)
            // Takes a snapshot of the loader's current dex elements before anything is changed.
            val elements = (dexElements.a() as Array<Any>).asList()
            val loadedFiles = ArrayList<File>()
            for (element in elements) {
                // Each element's file is read from the field named by fileFieldName, so every
                // element type present must declare a field with that name.
                val field = b_2.k(element, fileFieldName)
                val elementFile = try {
                    File::class.java.cast(field.get(element))
                } catch (e: Exception) {
                    throw zzbx(
                        String.format(
                            "Failed to get value of field %s of type %s on object of type %s",
                            field.name, element.javaClass.name, File::class.java.name
                        ), e
                    )
                }
                loadedFiles.add(elementFile)
            }
            // File equality compares path strings, so the same file reached through a different
            // path is not treated as already loaded.
            if (loadedFiles.contains(dexFile)) {
                return true
            }
            // When skipOptimizationCheck is false and the checker's c call returns false, the
            // method returns false without changing the loader.
            if (!skipOptimizationCheck && !optimizationChecker.c(pathList, dexFile, optimizedDirectory)) {
                val path = dexFile.path
                if (path.length != 0) {
                    "Should be optimized " + path
                }
                return false
            }
            // The new elements are built from a one-item list holding dexFile and passed to c on
            // the dexElements wrapper before any error check runs.
            dexElements.c(
                elementFactory.a(pathList, ArrayList(Collections.singleton(dexFile)), optimizedDirectory, errors)
                    .asList()
            )
            // Errors reported by the factory are handed to the "dexElementsSuppressedExceptions"
            // wrapper, and then zzbt is thrown, so the caller gets an exception instead of true.
            if (!errors.isEmpty()) {
                val failure = zzbt("DexPathList.makeDexElement failed")
                for (index in 0 until errors.size) {
                    val error = errors[index]
                }
                y_2(pathList, b_2.k(pathList, "dexElementsSuppressedExceptions"), IOException::class.java).c(errors)
                throw failure
            }
            // True here means dexFile went through the factory and c with no errors reported.
            return true
        }
    }
}
