/*
 * Reads a LabelProfile from Java-serialized bytes and lets only a fixed set of classes resolve.
 * When a migratable class's serialVersionUID differs from the local one but their shared fields
 * still match, it rewrites that UID in the bytes and reads again. decode drives the loop: read
 * captures every class descriptor it sees, compatibleMigrations compares those descriptors with
 * the local ones, and LabelTemplateSuidCompat does the byte patching. After a successful read,
 * fields missing from the old stream get default values, and the profile is validated before it is
 * returned.
 */
package com.garsavel.merchantassistant.module.function.label

import java.io.ByteArrayInputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.io.ObjectStreamField

internal object LegacyLabelTemplateDecoder {
	/**
	 * Only these classes may have their UIDs rewritten, and their count also limits the number of
	 * retry passes.
	 */
	private val migratableClasses = mapOf(
		LabelProfile::class.java.name to LabelProfile::class.java,
		LabelProperty::class.java.name to LabelProperty::class.java,
	)

	fun decode(raw: ByteArray): LegacyLabelDecodeResult {
		var bytes = raw
		val migratedUids = linkedMapOf<String, Long>()
		val descriptors = linkedMapOf<String, ObjectStreamClass>()
		// 每轮最多修正一批可迁移类的 UID，再重新读取
		repeat(migratableClasses.size + 1) {
			val attempt = read(bytes)
			// Descriptors build up across passes, so the default filling sees field names captured
			// on any pass.
			descriptors += attempt.descriptors
			attempt.value?.let { profile ->
				normalizeLegacyDefaults(profile, descriptors)
				if (LabelProfileValidator.isValid(profile)) {
					return LegacyLabelDecodeResult.Success(profile, migratedUids)
				}
				return LegacyLabelDecodeResult.Incompatible("旧模板缓存内容校验失败")
			}
			// A null value with no error means the stream held an object other than a
			// LabelProfile.
			val error = attempt.error
				?: return LegacyLabelDecodeResult.Corrupt(IllegalStateException("旧模板缓存内容不是标签模板"))
			// UID mismatches and rejected classes both raise InvalidClassException; any other
			// error cannot be recovered by patching.
			if (error !is InvalidClassException) {
				return LegacyLabelDecodeResult.Corrupt(error)
			}
			val migrations = compatibleMigrations(attempt.descriptors)
				?: return LegacyLabelDecodeResult.Incompatible("旧模板缓存类结构与当前版本不兼容")
			// No captured descriptor has a differing UID, as after a rejected class, so patching
			// would change nothing.
			if (migrations.isEmpty()) return LegacyLabelDecodeResult.Corrupt(error)
			bytes = LabelTemplateSuidCompat.patchCompatibleSuids(bytes, migrations)
				?: return LegacyLabelDecodeResult.Incompatible("无法修正旧模板缓存UID")
			// Records the UID each class had in the stream before patching.
			migrations.forEach { (className, versions) -> migratedUids[className] = versions.first }
		}
		return LegacyLabelDecodeResult.Incompatible("旧模板缓存迁移层级超出允许范围")
	}

	private fun read(raw: ByteArray): ReadAttempt {
		// The stream header is read here, so bytes without one fail as a Corrupt read too.
		val input = try { CapturingObjectInputStream(raw) } catch (throwable: Throwable) { return ReadAttempt(null, emptyMap(), throwable) }
		return try {
			// use closes the stream even on failure, and descriptors read before an exception stay
			// in input.descriptors.
			val value = input.use { it.readObject() as? LabelProfile }
			ReadAttempt(value, input.descriptors, null)
		} catch (throwable: Throwable) {
			ReadAttempt(null, input.descriptors, throwable)
		}
	}

	private fun compatibleMigrations(streamDescriptors: Map<String, ObjectStreamClass>): Map<String, Pair<Long, Long>>? {
		val migrations = linkedMapOf<String, Pair<Long, Long>>()
		// A class that is absent from the stream, has no local descriptor or has an equal UID
		// needs no change; a single incompatible class makes the whole result null.
		migratableClasses.forEach { (className, clazz) ->
			val stream = streamDescriptors[className] ?: return@forEach
			val local = ObjectStreamClass.lookup(clazz) ?: return@forEach
			if (stream.serialVersionUID == local.serialVersionUID) return@forEach
			val streamFields = stream.fields.map { it.toSignature() }
			val localFields = local.fields.map { it.toSignature() }
			if (!isStructurallyCompatible(streamFields, localFields)) return null
			migrations[className] = stream.serialVersionUID to local.serialVersionUID
		}
		return migrations
	}

	// 旧缓存流中不存在的字段按迁移默认值补齐
	private fun normalizeLegacyDefaults(profile: LabelProfile, streamDescriptors: Map<String, ObjectStreamClass>) {
		// When no descriptor was captured, the name set is empty and every default below is
		// applied.
		val profileFields = streamDescriptors[LabelProfile::class.java.name]?.fields?.map { it.name }?.toSet().orEmpty()
		if ("sizeRate" !in profileFields) profile.sizeRate = 1f
		val propertyFields = streamDescriptors[LabelProperty::class.java.name]?.fields?.map { it.name }?.toSet().orEmpty()
		profile.properties.orEmpty().forEach { property ->
			if ("adapterWidthAndHeight" !in propertyFields) property.isAdapterWidthAndHeight = true
			if ("enableAdapterWidthAndHeight" !in propertyFields) property.isEnableAdapterWidthAndHeight = true
		}
	}

	private fun ObjectStreamField.toSignature() =
		SerializedFieldSignature(name, typeCode, typeString)

	internal fun isStructurallyCompatible(
		streamFields: List<SerializedFieldSignature>,
		localFields: List<SerializedFieldSignature>,
	): Boolean {
		val localByName = localFields.associateBy { it.name }
		val streamByName = streamFields.associateBy { it.name }
		// Only fields present on both sides are compared, so added or removed fields are
		// tolerated. Example: stream a:I, b:String and local a:I, c:Z share only a, whose codes
		// match, which gives true.
		val commonNames = localByName.keys.intersect(streamByName.keys)
		// Having no field in common at all counts as incompatible.
		if (commonNames.isEmpty()) return false
		return commonNames.all { name ->
			val legacy = streamByName.getValue(name)
			val current = localByName.getValue(name)
			legacy.typeCode == current.typeCode &&
				normalizeTypeString(legacy.typeString) == normalizeTypeString(current.typeString)
		}
	}

	/**
	 * Primitive fields have a null type string, which stays null and compares equal.
	 */
	private fun normalizeTypeString(typeString: String?): String? {
		// 统一类型描述中的分隔符后再比较
		return typeString?.replace('.', '/')
	}

	data class ReadAttempt(
		val value: LabelProfile?,
		val descriptors: Map<String, ObjectStreamClass>,
		val error: Throwable?,
	)

	/**
	 * Keeps each class descriptor as it is read, so the caller still has them when readObject
	 * later fails.
	 */
	class CapturingObjectInputStream(raw: ByteArray) : ObjectInputStream(ByteArrayInputStream(raw)) {
		val descriptors = linkedMapOf<String, ObjectStreamClass>()

		public override fun readClassDescriptor(): ObjectStreamClass {
			return super.readClassDescriptor().also { descriptors[it.name] = it }
		}

		public override fun resolveClass(descriptor: ObjectStreamClass): Class<*> {
			val allowed = isAllowedClass(descriptor.name)
			// The exception type matches a UID mismatch, so decode tells the two apart only
			// through compatibleMigrations.
			if (!allowed) throw InvalidClassException("旧模板缓存包含不允许的类: ${descriptor.name}")
			return super.resolveClass(descriptor)
		}

		private fun isAllowedClass(className: String): Boolean = className == LabelProfile::class.java.name ||
			className == LabelProperty::class.java.name ||
			className == Type::class.java.name ||
			className == Enum::class.java.name ||
			className == "java.util.ArrayList" ||
			className == "java.util.Arrays\$ArrayList" ||
			className == "java.util.Collections\$SingletonList" ||
			className == "java.util.Collections\$EmptyList"
	}
}
