// Stand-in for the maker's common library: an in-house ad and the page it links to.
package com.welsalia.common.data.bean

data class AuditAdMaterial(val url: String)
