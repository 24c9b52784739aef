/*
 * Gathers helpers for reading annotations through Kotlin reflection, building a Coil image loader,
 * checking HTTP header names and values, subscribing an observer and finding text boundaries.
 * processAnnotation walks an annotation's arguments through a visitor, recursing into nested
 * annotations and annotation arrays. createClassLiteralValue turns a Java class into a class
 * literal plus an array dimension count. The header checks throw IllegalArgumentException that
 * names the bad character and its index. Subclasses supply nextBoundary, previousBoundary and
 * subscribeActual, and the following, preceding, IfNotLast and IfNotFirst methods are built on the
 * two boundary methods.
 */
package app.defaults

import android.app.Application
import android.content.Context
import android.hardware.Camera
import android.util.Log
import androidx.compose.material3.g1_2
import app.net.CommonUtils
import coil.ImageLoader
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers
import errors.ErrorHelpers
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.jvm.internal.d1_2
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import prefs.SpHelper

/**
 * Library code that R8 merged into AppHelper: Kotlin reflection's annotation reading, Coil's image
 * loader set-up, OkHttp's header checks, AutoDispose's subscribe and a text-boundary iterator.
 * Nothing in the app calls it, and it calls minified library internals that the served libraries
 * do not hold under these names, so this class stays out of the build. The boundary methods all
 * report "no boundary" as -1.
 */
abstract class AppHelperInternals: Scheduler, o1.d_2 {

    companion object {
        /**
         * This is the top-level entry: it visits one annotation, then hands off to
         * processAnnotationArguments, which handles any nesting below it.
         */
        fun processAnnotation(visitor: kotlin.reflect.jvm.internal.impl.load.kotlin.q_2, annotation: Annotation) {
            val annotationType: Class<*> = com.bumptech.glide.d_2.m(com.bumptech.glide.d_2.j(annotation))
            // Arguments are visited only when visitor.A returns a non-null visitor.
            val argumentVisitor = visitor.A(
                kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2.a(annotationType),
                ki.a_2(annotation)
            )
            if (argumentVisitor != null) {
                processAnnotationArguments(argumentVisitor, annotation, annotationType)
            }
        }

        /**
         * The method recurses once per nested annotation value or annotation array element, so the
         * recursion depth follows the nesting of the annotation's values.
         */
        fun processAnnotationArguments(
            visitor: kotlin.reflect.jvm.internal.impl.load.kotlin.o,
            annotation: Annotation,
            annotationType: Class<*>
        ) {
            // Each declared method of an annotation type is one argument, and invoking it yields
            // the value. Inaccessible methods are skipped, and a null result throws
            // NullPointerException.
            for (method in annotationType.declaredMethods) {
                val value: Any = try {
                    method.invoke(annotation)!!
                } catch (e: IllegalAccessException) {
                    continue
                }
                val name = wi.f_2.e(method.name)
                val valueClass: Class<*> = value.javaClass
                // Values are tested in this order: Class, a simple type listed in ki.c.a, enum,
                // annotation, then array. A Class value such as String::class becomes a class
                // literal through createClassLiteralValue.
                if (valueClass == Class::class.java) {
                    visitor.C(name, createClassLiteralValue(value as Class<*>))
                } else if (ki.c.a.contains(valueClass)) {
                    visitor.r(name, value)
                } else if (Enum::class.java.isAssignableFrom(valueClass)) {
                    // An enum constant with its own body is an anonymous subclass for which isEnum
                    // is false, so its declaring enum is the enclosing class.
                    val enumClass: Class<*> = if (valueClass.isEnum) valueClass else valueClass.enclosingClass
                    visitor.x(
                        name,
                        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2.a(enumClass),
                        wi.f_2.e((value as Enum<*>).name)
                    )
                } else if (Annotation::class.java.isAssignableFrom(valueClass)) {
                    // The runtime class of an annotation value is a proxy, so the annotation type
                    // is taken from the interfaces it implements.
                    val annotationClass = kotlin.collections.q_2.Q(valueClass.interfaces) as Class<*>
                    val nestedVisitor = visitor.q(
                        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2.a(annotationClass),
                        name
                    )
                    if (nestedVisitor != null) {
                        processAnnotationArguments(nestedVisitor, value as Annotation, annotationClass)
                    }
                } else {
                    if (!valueClass.isArray) {
                        // Any value that is not a class, listed simple type, enum, annotation or
                        // array is rejected.
                        throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
                    }
                    val arrayVisitor = visitor.f(name)
                    if (arrayVisitor != null) {
                        val componentType: Class<*> = valueClass.componentType
                        // Java annotations do not allow arrays of arrays, so the element branches
                        // mirror the single-value cases but none of them recurses into a further
                        // array.
                        if (componentType.isEnum) {
                            val enumClassId = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2.a(componentType)
                            for (element in value as Array<*>) {
                                arrayVisitor.d(enumClassId, wi.f_2.e((element as Enum<*>).name))
                            }
                        } else if (componentType == Class::class.java) {
                            for (element in value as Array<*>) {
                                arrayVisitor.y(createClassLiteralValue(element as Class<*>))
                            }
                        } else if (Annotation::class.java.isAssignableFrom(componentType)) {
                            for (element in value as Array<*>) {
                                val elementVisitor = arrayVisitor.s(
                                    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2.a(componentType)
                                )
                                if (elementVisitor != null) {
                                    processAnnotationArguments(elementVisitor, element as Annotation, componentType)
                                }
                            }
                        } else {
                            // Any other component type passes each element through unchanged.
                            for (element in value as Array<*>) {
                                arrayVisitor.p(element)
                            }
                        }
                        // The array is closed only after all of its elements are visited.
                        arrayVisitor.e()
                    }
                }
            }
            // This closes the visitor even when the annotation type declares no methods.
            visitor.e()
        }

        /**
         * offset plus length must stay within the array, or the element read throws
         * ArrayIndexOutOfBoundsException. For example, length 2 over elements a and b gives "[a,
         * b]", and length 0 gives "[]".
         */
        fun rangeToString(array: Array<*>, offset: Int, length: Int, thisCollection: kotlin.collections.i_2<*>): String {
            // The capacity allows for the two brackets plus about three characters per element,
            // and the builder grows if this is exceeded.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // The identity check keeps a collection that contains itself from recursing into
                // its own toString.
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    // StringBuilder.append(Any?) writes a null element as "null", so a null
                    // element does not throw.
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        fun createClassLiteralValue(klass: Class<*>): kotlin.reflect.jvm.internal.impl.resolve.constants.f_2 {
            var currentClass: Class<*> = klass
            var dimensions = 0
            // Array dimensions are stripped first, so int[][] leaves dimensions = 2 with int as
            // the class.
            while (currentClass.isArray) {
                dimensions++
                currentClass = currentClass.componentType
            }
            if (currentClass.isPrimitive) {
                // void is handled before the primitive-type lookup.
                if (currentClass == Void.TYPE) {
                    return kotlin.reflect.jvm.internal.impl.resolve.constants.f_2(
                        wi.b_2.j(kotlin.reflect.jvm.internal.impl.builtins.k_2.d.g()),
                        dimensions
                    )
                }
                val primitiveType = JvmPrimitiveType.get(currentClass.name).primitiveType
                // A primitive array's innermost level is itself a primitive array type. int[][]
                // therefore becomes the int array type with 1 remaining dimension.
                if (dimensions > 0) {
                    return kotlin.reflect.jvm.internal.impl.resolve.constants.f_2(
                        wi.b_2.j(primitiveType.arrayTypeFqName),
                        dimensions - 1
                    )
                }
                return kotlin.reflect.jvm.internal.impl.resolve.constants.f_2(
                    wi.b_2.j(primitiveType.typeFqName),
                    dimensions
                )
            }
            // Only non-primitive classes such as String reach this point, with any array
            // dimensions already counted.
            val javaClassId = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2.a(currentClass)
            val fqName = javaClassId.b()
            // A Kotlin class id is used when the Java name maps to one, and the Java class id is
            // kept otherwise.
            val kotlinClassId = kotlin.reflect.jvm.internal.impl.builtins.jvm.d_2.h.get(fqName.i()) as wi.b_2?
            return kotlin.reflect.jvm.internal.impl.resolve.constants.f_2(kotlinClassId ?: javaClassId, dimensions)
        }

        /**
         * Neither name nor value is checked here; checkName and checkValue are separate calls the
         * caller must make.
         */
        fun e8.f_2.addHeader(name: String, value: String) {
            val namesAndValues = a
            // Name and value are appended as consecutive entries, so the list alternates name,
            // value.
            namesAndValues.add(name)
            namesAndValues.add(kotlin.text.l_2.t0(value).toString())
        }

        /**
         * The same empty list is passed for all five component slots. It is immutable, so sharing
         * it cannot let one slot change another.
         */
        fun buildImageLoader(context: Context): coil.g {
            val builder = ImageLoader.Builder(context)
            val firstLazy = kotlin.a_2.b(coil.e_2(builder, 0))
            val secondLazy = kotlin.a_2.b(coil.e_2(builder, 1))
            val thirdLazy = kotlin.a_2.b(g1_2(8))
            val empty = emptyList<Nothing>()
            val components = coil.b_2(empty, empty, empty, empty, empty)
            return coil.g(builder.a, builder.b, firstLazy, secondLazy, thirdLazy, components, builder.c)
        }

        /**
         * When d1_2.c(this) is null, the result is null. Otherwise the value is cast with as
         * Field?, so a null value also gives null.
         */
        fun di.r_2<*>.getJavaField(): Field? {
            val property = d1_2.c(this)
            if (property != null) {
                return (property.j as kh.d_2<*>).value as Field?
            }
            return null
        }

        fun di.g<*>.getJavaMethod(): Method? {
            // Any null along this safe-call chain also gives a null result.
            val member = d1_2.a(this)?.f()?.b()
            // The result is null when the member is not a Method, for example a constructor.
            return member as? Method
        }

        /**
         * For example, "Content-Type" passes, while "Bad Name" fails at index 3 because a space is
         * below '!'.
         */
        fun checkName(name: String) {
            // An empty name is rejected before the loop, because the loop alone would accept it.
            if (name.isEmpty()) throw IllegalArgumentException("name is empty")
            for (index in 0 until name.length) {
                val c = name[index]
                // Only printable ASCII excluding space, '!' through '~', is allowed in a header
                // name.
                if (c in '!'..'~') {
                    continue
                }
                val builder = StringBuilder("Unexpected char 0x")
                val hex = c.code.toString(16)
                // The hex code is padded to two digits, so '\n' shows as "0a".
                AdapterHelpers.appendParts(index, if (hex.length < 2) "0$hex" else hex, " at ", " in header name: ", builder)
                throw IllegalArgumentException(builder.append(name).toString())
            }
        }

        /**
         * An empty value passes because the loop never runs. For example, "a\tb" passes, while
         * "a\nb" fails at index 1.
         */
        fun checkValue(value: String, name: String) {
            for (index in 0 until value.length) {
                val c = value[index]
                // Tab is the only control character allowed. DEL and every char from 0x7f upward
                // are rejected.
                if (c != '\t' && (c < ' ' || c >= '\u007f')) {
                    val builder = StringBuilder("Unexpected char 0x")
                    val hex = c.code.toString(16)
                    AdapterHelpers.appendParts(index, if (hex.length < 2) "0$hex" else hex, " at ", " in ", builder)
                    // The offending value is left out of the message when tj.c.j(name) is true,
                    // and is appended after a colon otherwise.
                    val message = builder.append(name).append(" value")
                        .append(if (tj.c.j(name)) "" else ": $value")
                        .toString()
                    throw IllegalArgumentException(message)
                }
            }
        }

        /**
         * Only an l_2 whose i is non-null is replaced. Any other type, or an l_2 with a null i,
         * comes back as the same object.
         */
        fun mapPrimitiveType(
            possiblyPrimitiveType: Any,
            withVersionFallback: Boolean
        ): Any {
            var result: Any = possiblyPrimitiveType
            // Without withVersionFallback, the input is returned unchanged.
            if (withVersionFallback) {
                val type = possiblyPrimitiveType as kotlin.reflect.jvm.internal.impl.load.kotlin.m_2
                result = type
                if (type is kotlin.reflect.jvm.internal.impl.load.kotlin.l_2) {
                    val primitive = type.i
                    if (primitive != null) {
                        // A primitive type is replaced by its wrapper's internal name.
                        val internalName = zi.b_2.c(primitive.wrapperFqName).e()
                        result = kotlin.reflect.jvm.internal.impl.load.kotlin.h_2.b(internalName)
                    }
                }
            }
            return result
        }
    }

    /**
     * Failures from subscribeActual can only be thrown, not reported, here. A NullPointerException
     * keeps its type so callers can still catch it, and anything else is wrapped by
     * ErrorHelpers.wrapUnexpected before it is rethrown.
     */
    fun subscribe(observer: com.uber.autodispose.d_2) {
        try {
            subscribeActual(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw ErrorHelpers.wrapUnexpected(e, e, "Actually not, but can't pass out an exception otherwise...", e)
        }
    }

    /**
     * With boundaries at 0, 5 and 9, offset 2 gives 5 because 9 follows it, while offset 6 gives
     * -1 because 9 is the last boundary.
     */
    override fun followingIfNotLast(offset: Int): Int {
        // The next boundary is returned only if another boundary follows it, and -1 otherwise.
        val next = nextBoundary(offset)
        if (next == -1) {
            return -1
        }
        if (nextBoundary(next) == -1) {
            return -1
        }
        return next
    }

    /**
     * preceding and following pass the subclass result straight through, so their -1 comes
     * directly from the boundary methods.
     */
    override fun preceding(offset: Int): Int {
        return previousBoundary(offset)
    }

    override fun following(offset: Int): Int {
        return nextBoundary(offset)
    }

    /**
     * With boundaries at 0, 5 and 9, offset 7 gives 5 because 0 precedes it, while offset 3 gives
     * -1 because 0 is the first boundary.
     */
    override fun precedingIfNotFirst(offset: Int): Int {
        // The previous boundary is returned only if another boundary precedes it, and -1
        // otherwise.
        val previous = previousBoundary(offset)
        if (previous == -1) {
            return -1
        }
        if (previousBoundary(previous) == -1) {
            return -1
        }
        return previous
    }

    /**
     * subscribe wraps this call, so an implementation may throw and have the error rethrown as
     * described there.
     */
    abstract fun subscribeActual(observer: com.uber.autodispose.d_2)

    abstract fun contains(key: androidx.compose.ui.modifier.f_2<*>): Boolean

    abstract fun get(key: androidx.compose.ui.modifier.f_2<*>): Any?

    abstract fun nextBoundary(offset: Int): Int

    /**
     * Both boundary methods must return exactly -1 when there is no boundary, because the
     * IfNotFirst and IfNotLast checks compare against -1 and no other value.
     */
    abstract fun previousBoundary(offset: Int): Int
}
