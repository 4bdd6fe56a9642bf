/*
 * Runs an action only once the listed runtime permissions are granted. withPermissions runs it at
 * once if checkPermissions passes, otherwise stores it as the pending callback and starts a system
 * request; onRequestPermissionsResult re-checks the permissions and either runs and clears that
 * callback or hands off to onPermissionDenied.
 */
package com.rennotec.ui.base.activity

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.rennotec.ui.base.binding.ViewBindingActivity
import java.util.Random

/**
 * Base activity for permission handling.
 */
abstract class BasePermissionActivity<B : ViewBinding> : ViewBindingActivity<B>() {

    private var permissionsCallback: (() -> Unit)? = null

    private var requestCode: Int = 0

    protected fun checkPermissions(permissions: Array<out String>): Boolean {
        // Every permission must be granted; an empty array yields true.
        var permissionsGranted = true
        for (permission in permissions) {
            val permissionState = ContextCompat.checkSelfPermission(this, permission)
            permissionsGranted = permissionsGranted && permissionState == PackageManager.PERMISSION_GRANTED
        }
        return permissionsGranted
    }

    protected fun getPermission(permissions: Array<String>) {
        requestCode = createRequestCode()
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }

    private fun createRequestCode(): Int {
        // Product of two values in 0..32 and one in 0..1, so the code lies in 0..1024 and is 0
        // whenever the last factor is 0.
        return (Random().nextInt(33) * Random().nextInt(33)) * Random().nextInt(2)
    }

    protected fun withPermissions(permissions: Array<String>, func: () -> Unit) {
        if (checkPermissions(permissions)) {
            func()
        } else {
            // Only one callback is kept, so a second call before the result arrives replaces the
            // first.
            permissionsCallback = func
            getPermission(permissions)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Decides from the current permission state rather than from grantResults or the request
        // code.
        if (checkPermissions(permissions)) {
            onPermissionGranted(permissions)
        } else {
            onPermissionDenied(permissions)
        }
        this.requestCode = 0
    }

    /**
     * Defines what to execute if user granted the requested permission.
     */
    protected open fun onPermissionGranted(permissions: Array<out String>) {
        if (permissionsCallback != null) {
            permissionsCallback!!()
            permissionsCallback = null
        }
    }

    /**
     * Defines what to execute if user denied the requested permission.
     */
    protected abstract fun onPermissionDenied(permissions: Array<out String>)
}
