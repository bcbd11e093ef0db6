/*
 * Provides stateless static helpers that build text with StringBuilder, StringBuffer or
 * String.plus, write logs, and pass single calls on to a Canvas, an ASM MethodVisitor, a JSON
 * lexer, a channel or a UI listener. Helpers that take a builder write into the caller's builder,
 * so anything it already held stays in front and appears in any string they return. The invokeOn
 * helpers read one array element as its unsigned value and hand it to a callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(ExperimentalUnsignedTypes::class)

package app.common

import android.graphics.Canvas
import android.util.Base64
import android.util.Log
import androidx.fragment.app.Fragment
import cn.garbevel.common.xlog.xLog
import com.alibaba.fastjson.asm.Label
import com.alibaba.fastjson.asm.MethodVisitor
import com.alibaba.fastjson.parser.JSONLexerBase
import com.alibaba.fastjson.parser.JSONScanner
import com.tencent.open.utils.m
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.umeng.commonsdk.debug.UMLogUtils
import java.io.File
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.noImpl
import org.xbill.DNS.TextParseException
import org.xbill.DNS.Tokenizer

/** Small string-building, logging and delegation helpers shared across the app. */
object CommonHelpers {

  /**
   * Returns the builder instead of a String so callers can keep appending; for example ("w=", 3,
   * "px") holds "w=3px".
   */
  @JvmStatic fun concatToBuilder(prefix1: String, middle: Int, suffix: String): StringBuilder = StringBuilder().append(prefix1).append(middle).append(suffix)
  @JvmStatic fun concatToBuilderWide(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder = StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix)
  @JvmStatic fun joinPair(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)
  @JvmStatic fun joinTriple(first: String, second: String, third: String): StringBuilder = StringBuilder().append(first).append(second).append(third)
  /**
   * Any list already stored under the key is replaced, and the returned empty list is the same
   * instance kept in the map, so items added to it later appear there.
   */
  @JvmStatic fun putNewListLinked(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> = ArrayList<Any?>().also { map.put(key, it) }
  @JvmStatic fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> = kotlin.collections.ArrayList<Any?>().also { map.put(key, it) }
  @JvmStatic fun noImplException(): KotlinNothingValueException {
    noImpl()
    return KotlinNothingValueException()
  }

  /**
   * Joins prefix and nl1 into one message and asks the tokenizer to build the TextParseException,
   * which is returned to the caller.
   */
  @JvmStatic fun tokenizerError(prefix: String, nl1: String, it: Tokenizer): TextParseException = it.exception(StringBuffer().append(prefix).append(nl1).toString())
  /**
   * dlen is reinterpreted as unsigned, so a negative length wraps: idx 10u with dlen -1 becomes
   * 10u + 4294967295u, which overflows to 9u.
   */
  @JvmStatic fun addUnsigned(idx: UInt, dlen: Int): UInt = idx + dlen.toUInt()
  /**
   * Restores the canvas to the given save count, undoing every save made after it.
   */
  @JvmStatic fun restoreCanvasCount(i: Int, canvas: Canvas, save: Int, len: Int): Unit = canvas.restoreToCount(save)
  @JvmStatic fun reportUiError(code: Int, msg: String?, detail: String?, l: IUiListener): Unit = l.onError(UiError(code, msg, detail))
  @JvmStatic fun cancelChannelConsumed(range: Int, it: ReceiveChannel<*>, cause: Throwable?, cachedSize: Int): Unit = it.cancelConsumed(cause)

  /**
   * Appends e's text to the caller's builder, so sb keeps it afterwards, then passes msg and the
   * builder's full content to xLog.e.
   */
  @JvmStatic fun logErrorWithBuilder(e: Exception, sb: StringBuilder, msg: String) {
    sb.append(e.toString())
    xLog.e(msg, sb.toString())
  }
  /**
   * content is used as the log tag, and tag followed by res is the message, so ("code=", 7, "Net")
   * logs "code=7" under tag "Net".
   */
  @JvmStatic fun logDebugValue(tag: String, res: Int, content: String) { Log.d(content, tag.plus(res)) }
  /**
   * Base64-encodes what m.j(data) returns with the given flags and appends it to sb, then copies
   * all of sb, including any earlier content, into buffer.
   */
  @JvmStatic fun appendBase64Encoded(data: String, flags: Int, sb: StringBuilder, buffer: StringBuffer) {
    sb.append(Base64.encodeToString(m.j(data), flags))
    buffer.append(sb.toString())
  }
  @JvmStatic fun logExceptionValue(prefix: String, e: Exception, content: String) { Log.e(content, prefix.plus(e)) }
  /** Checks three values for null, each reported under the name that follows it. */
  @JvmStatic fun checkNotNullPairs(params: String?, file: String, key: String?, headers: String, extensions: String?, text: String) {
    // The checks run in order and each throws on a null value, so a null params stops the call
    // before key or extensions is checked.
    Intrinsics.checkNotNullParameter(params, file)
    Intrinsics.checkNotNullParameter(key, headers)
    Intrinsics.checkNotNullParameter(extensions, text)
  }

  @JvmStatic fun logThrowableValue(prefix: String, t: Throwable, content: String) { Log.e(content, prefix.plus(t)) }
  /**
   * For example ("fooBar", '_', "baz") appends "fooBar_baz".
   */
  @JvmStatic fun appendCharSeparated(sb: StringBuilder, camelWord: String, separator: Char, remainingSnake: String): Unit { sb.append(camelWord); sb.append(separator); sb.append(remainingSnake) }

  /**
   * Adds to the last value inside the range, so 0..9 with 3 gives 12; a large sum wraps in Int
   * arithmetic.
   */
  @JvmStatic fun addRangeEnd(role: IntRange, items: Int): Int = role.endInclusive.plus(items)
  @JvmStatic fun appendFourStrings(sb: StringBuilder, type: String, subType: String, tags: String, instrument: String): Unit { sb.append(type).append(subType).append(tags).append(instrument) }

  /**
   * Passes current and seed to visitMaxs as the maximum stack size and the local variable count,
   * then returns a new Label that is not placed in any method yet.
   */
  @JvmStatic fun newAsmFrame(it: MethodVisitor, current: Int, seed: Int): Label {
    it.visitMaxs(current, seed)
    return Label()
  }
  @JvmStatic fun invokeOnChar(it: CharSequence, idx: Int, t: (Char) -> Any?): Any? = t(it[idx])
  /**
   * Reads through an unsigned view of the same array, so a stored byte -1 reaches t as 255u; an
   * index out of range throws.
   */
  @JvmStatic fun invokeOnByte(it: ByteArray, idx: Int, t: (UByte) -> Any?): Any? = t(it.asUByteArray().get(idx))
  @JvmStatic fun invokeOnInt(it: IntArray, idx: Int, t: (UInt) -> Any?): Any? = t(it.asUIntArray().get(idx))
  /**
   * Reads at the sum of the three offsets, so 10, 2 and 1 read position 13.
   */
  @JvmStatic fun readCharSum(index: Int, nameIndex: Int, current: Int, it: JSONLexerBase): Char = it.charAt(index + nameIndex + current)
  @JvmStatic fun readCharSum(index: Int, nameIndex: Int, current: Int, it: JSONScanner): Char = it.charAt(index + nameIndex + current)
  @JvmStatic fun invokeOnLong(it: LongArray, idx: Int, t: (ULong) -> Any?): Any? = t(it.asULongArray().get(idx))
  @JvmStatic fun invokeOnShort(it: ShortArray, idx: Int, t: (UShort) -> Any?): Any? = t(it.asUShortArray().get(idx))
  /**
   * Returns the builder's whole content, with the binary class name from getName (such as
   * java.util.Map$Entry) after any text appended earlier.
   */
  @JvmStatic fun appendClassName(clazz: Class<*>, sb: StringBuilder): String = sb.append(clazz.getName()).toString()

  @JvmStatic fun concatStringInt(output: String, version: Int): String = output.plus(version)
  @JvmStatic fun concatStringIntString(prefix: String, level: Int, suffix: String): String = prefix.plus(level).plus(suffix)
  @JvmStatic fun concatStringIntStringInt(prefix: String, first: Int, middle: String, second: Int): String = prefix.plus(first).plus(middle).plus(second)
  @JvmStatic fun concatStringLong(output: String, it: Long): String = output.plus(it)
  @JvmStatic fun concatFragment(prefix: String, it: Fragment, suffix: String): String = prefix.plus(it).plus(suffix)
  @JvmStatic fun concatFile(prefix: String, it: File): String = prefix.plus(it)
  @JvmStatic fun concatFileSuffix(prefix: String, it: File, suffix: String): String = prefix.plus(it).plus(suffix)
  /**
   * Computes (current - previous) * until + scale; for 5, 2, 4 and 1 that is 3 * 4 + 1 = 13.
   */
  @JvmStatic fun lerpScaled(current: Float, previous: Float, until: Float, scale: Float): Float = (current - previous).times(until).plus(scale)
  @JvmStatic fun concatException(prefix: String, e: Exception): String = prefix.plus(e)
  /**
   * String.plus uses toString, so a null output is appended as the text null.
   */
  @JvmStatic fun concatObject(prefix: String, output: Any?): String = prefix.plus(output)
  @JvmStatic fun concatStrings(key: String, subkey: String): String = key.plus(subkey)
  @JvmStatic fun concatThreeStrings(t: String, nativeTypeCode: String, typeCode: String): String = t.plus(nativeTypeCode).plus(typeCode)
  @JvmStatic fun appendUrl(url: String, sb: StringBuilder): String = sb.append(UMLogUtils.makeUrl(url)).toString()
  @JvmStatic fun appendIntChar(prefix: StringBuilder, level: Int, suffix: Char): String = prefix.append(level).append(suffix).toString()
  @JvmStatic fun appendIntString(prefix: StringBuilder, level: Int, suffix: String): String = prefix.append(level).append(suffix).toString()
  @JvmStatic fun appendTwoStrings(sb: StringBuilder, first: String, second: String): String = sb.append(first).append(second).toString()
  @JvmStatic fun appendThreeStrings(sb: StringBuilder, first: String, second: String, third: String): String = sb.append(first).append(second).append(third).toString()
  @JvmStatic fun newStringBufferOf(s: String): StringBuffer = StringBuffer().append(s)
  /**
   * Integer division truncates toward zero: i 25, start 5, width 6 and height 2 give 20 / 6 = 3,
   * plus 2 is 5; a zero layerWidth throws ArithmeticException.
   */
  @JvmStatic fun scaleIndex(i: Int, start: Int, layerWidth: Int, layerHeight: Int): Int = (i - start) / layerWidth + layerHeight
  /**
   * Emits one method-call instruction with value as the opcode and first, second and third as
   * owner, name and descriptor, then returns a new empty builder.
   */
  @JvmStatic fun callAsmAndBuild(it: MethodVisitor, value: Int, first: String, second: String, third: String): StringBuilder {
    it.visitMethodInsn(value, first, second, third)
    return StringBuilder()
  }
  @JvmStatic fun newBuilderOf(s: String): StringBuilder = StringBuilder().apply { append(s) }
}
