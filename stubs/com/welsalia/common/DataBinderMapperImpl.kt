// Stand-in for the data-binding mapper of the maker's common library: no binding layouts of its own.
package com.welsalia.common

class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
