// Stand-in for the data-binding mapper of the maker's topon library: no binding layouts of its own.
package com.welsalia.topon

class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
