// Stand-in for the SberPay SDK (a billing service, not served here): it opens Sberbank Online and pays nothing.
package sberpay.sdk.sberpaysdk.domain

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

class SberbankOnlineManager {
    private val bankApp = "ru.sberbankmobile"

    fun isSberbankOnlineInstalled(context: Context) =
        try { context.packageManager.getPackageInfo(bankApp, 0); true } catch (e: PackageManager.NameNotFoundException) { false }

    fun openSberbankOnline(context: Context, orderId: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("sberbankonline://pay?orderId=" + Uri.encode(orderId))).setPackage(bankApp))
}
