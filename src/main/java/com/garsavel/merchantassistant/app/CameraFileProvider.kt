/*
 * A FileProvider subclass with no members of its own, so all behaviour comes from the base class.
 */
package com.garsavel.merchantassistant.app

import androidx.core.content.FileProvider

class CameraFileProvider : FileProvider()
