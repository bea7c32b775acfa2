// Stand-in for the ad SDK's ad description; no ad network is reached here.
package com.anythink.core.api

class ATAdInfo
