// Stand-in for the data-binding mapper of the dialog library: no binding layouts of its own.
package com.rainy.dialog

class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
