/*
 * Provides a single ViewModel factory. Both Class-based create overloads keep the interface
 * defaults. The KClass overload builds every model through AuditServiceImpl.createViewModel and
 * ignores the extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import serviceimpl.AuditServiceImpl

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return super.create(modelClass)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras):
        T = super.create(modelClass, extras)

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras):
        T = AuditServiceImpl.createViewModel(modelClass.java) as T
}
