/*
 * Wraps the list of orders carried as the data payload of an order response.
 */
package ag.sportradar.spott.mpp.api.pojo

data class MPPOrderData(val orders: List<MPPOrder>)
