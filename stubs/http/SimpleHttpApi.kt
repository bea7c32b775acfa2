// Stand-in for the maker's small http utility: the same service as network.HttpService.
package http

typealias SimpleHttpApi = network.HttpService
