// Stand-in for the data-binding mapper of the maker's statistics library: no binding layouts of its own.
package com.welsalia.statistics

class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
