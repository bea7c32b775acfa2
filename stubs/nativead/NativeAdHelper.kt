// Stand-in for the ad SDK's native ads: the same helper as ad.NativeAdHelper.
package nativead

typealias NativeAdHelper = ad.NativeAdHelper
