/*
 * Declares the Retrofit HTTP contract between the driver app and its backend: each method binds
 * one verb and path, and Retrofit generates the implementation (PubSubWorker reaches it through
 * BrirovioRestService.api). Coroutine suspend methods, RxJava 1 Observables and one plain Call
 * coexist here, and several endpoints are declared twice, once as suspend and once as Observable,
 * so callers pick their threading model. Paths with a leading "/" resolve from the host root,
 * while paths without it resolve relative to the base URL's own path. The two forms reach the same
 * place only if the base URL has no path.
 */
package br.com.brirovio.model.service

import br.com.brirovio.model.entity.api.ArrivedTimePost
import br.com.brirovio.model.entity.api.AwaitingPickup
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.Closure
import br.com.brirovio.model.entity.api.ClosureBalance
import br.com.brirovio.model.entity.api.ClosureBalanceDispute
import br.com.brirovio.model.entity.api.ClosureDisputeType
import br.com.brirovio.model.entity.api.Configuration
import br.com.brirovio.model.entity.api.DashboardCurrent
import br.com.brirovio.model.entity.api.DashboardHistory
import br.com.brirovio.model.entity.api.DocumentFileResponse
import br.com.brirovio.model.entity.api.DriverPosition
import br.com.brirovio.model.entity.api.Identifier
import br.com.brirovio.model.entity.api.ListPayout
import br.com.brirovio.model.entity.api.ListRouteDetail
import br.com.brirovio.model.entity.api.ListRouteOffer
import br.com.brirovio.model.entity.api.MacroRegion
import br.com.brirovio.model.entity.api.MacroRegionPost
import br.com.brirovio.model.entity.api.MacroRegionRegister
import br.com.brirovio.model.entity.api.Message
import br.com.brirovio.model.entity.api.MessagePut
import br.com.brirovio.model.entity.api.Point
import br.com.brirovio.model.entity.api.PubSubRequest
import br.com.brirovio.model.entity.api.PutTransitionBody
import br.com.brirovio.model.entity.api.RouteHistory
import br.com.brirovio.model.entity.api.SaveReverseCollectionRequest
import br.com.brirovio.model.entity.api.Token
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.VehiclePut
import br.com.brirovio.model.entity.api.driverregister.AddressPostCode
import br.com.brirovio.model.entity.api.driverregister.BankingInstitution
import br.com.brirovio.model.entity.api.driverregister.CompanyCheck
import br.com.brirovio.model.entity.api.driverregister.DriverCreate
import br.com.brirovio.model.entity.api.driverregister.EmailCheck
import br.com.brirovio.model.entity.api.driverregister.ImageFile
import br.com.brirovio.model.entity.api.driverregister.PhoneCheck
import br.com.brirovio.model.entity.api.driverregister.TokenResponse
import br.com.brirovio.model.entity.api.forgotpassword.ChangeDriverDataResponse
import br.com.brirovio.model.entity.api.forgotpassword.CodePost
import br.com.brirovio.model.entity.api.forgotpassword.CodePostChangeEmail
import br.com.brirovio.model.entity.api.forgotpassword.CodePostChangePhone
import br.com.brirovio.model.entity.api.forgotpassword.CodePostResponse
import br.com.brirovio.model.entity.api.forgotpassword.PhonePost
import br.com.brirovio.model.entity.api.forgotpassword.PhonePostResponse
import br.com.brirovio.model.entity.api.forgotpassword.TokenPost
import br.com.brirovio.model.entity.api.renew.NPS
import br.com.brirovio.model.entity.api.renew.ProspectDriver
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.api.renew.Transition
import br.com.brirovio.model.entity.ui.ArrivedTimeStatusResponse
import br.com.brirovio.model.entity.ui.TransitionStatusResponse
import br.com.brirovio.view.ui.receipt.ReceiptImageFile

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

/**
 * The return type decides how failures surface. A suspend method returning a body type throws
 * retrofit2.HttpException on a non-2xx status. A method returning Response<T> completes normally
 * for any status, so the caller must check isSuccessful itself. Observable methods need an RxJava
 * 1 call adapter registered on the Retrofit builder.
 */
interface BrirovioRestAPI
{
    /*************************************************************************************************
     * PROCESSES - Body
     *************************************************************************************************/

    @PUT("v1/process/pause/{id}")
    suspend fun pauseJob(@Path("id") id: Long): Response<Void>

    // This is the unpause counterpart of pauseJob and takes the same id path variable.
    // Response<Void> exposes only the status code and parses no body.
    @PUT("v1/process/unpause/{id}")
    suspend fun resumeJob(@Path("id") id: Long): Response<Void>


    /*************************************************************************************************
     * TRANSITION - Body
     *************************************************************************************************/

    @GET("/v2/transition/{type}")
    fun getTransitionV2(@Path("type") type: String,
                        @Query("hub") hub: String, @Query("order") orderId: Long):
            Observable<List<Transition>>

    // This is sent as a POST despite the put prefix in its name. The whole list goes as one
    // request body, so a batch of transitions is sent in a single call. Response<Unit> leaves
    // status checking to the caller.
    @POST("/v3/transition")
    suspend fun putTransitionV3(@Body body: List<PutTransitionBody>): Response<Unit>

    // It takes a single SaveReverseCollectionRequest rather than a list and posts it to the pickup
    // sub-path of the v3 transition route.
    @POST("/v3/transition/pickup")
    suspend fun putTransitionPickup(@Body request: SaveReverseCollectionRequest): Response<Unit>

    // The job ids go in the POST body rather than the query, so the number of ids is not limited
    // by URL length. Because the body is returned directly, a non-2xx status throws instead of
    // returning.
    @POST("/v3/transition/check")
    suspend fun getTransitionsStatus(@Body jobs: List<Long>): TransitionStatusResponse

    /*************************************************************************************************
     * DRIVER - v1 - Body
     *************************************************************************************************/

    @DELETE("/v1/driver/token")
    fun deleteToken(): Observable<Void>

    // It hits the same DELETE endpoint as deleteToken but as a coroutine. The raw ResponseBody
    // leaves parsing to the caller, and the caller should close it.
    @DELETE("/v1/driver/token")
    suspend fun deleteTokenV2(): ResponseBody

    //Forgot password
    @POST("/v1/driver/reset-password-generate-code")
    suspend fun postGenerateCode(@Body body: PhonePost): PhonePostResponse
    // This is the Observable variant of postGenerateCode, with the same path, body type and
    // response type.
    @POST("/v1/driver/reset-password-generate-code")
    fun postGenerateCodeObservable(@Body body: PhonePost): Observable<PhonePostResponse>
    //Validar Codigo
    @POST("/v1/driver/reset-password-validate-code")
    suspend fun postValidateCode(@Body body: CodePost): CodePostResponse
    // This is the Observable variant of postValidateCode. It posts the same CodePost and emits the
    // parsed CodePostResponse.
    @POST("/v1/driver/reset-password-validate-code")
    fun postValidateCodeObservable(@Body body: CodePost): Observable<CodePostResponse>
    //Reset senha
    @POST("/v1/driver/reset-password")
    suspend fun postResetPassword(@Body body: TokenPost): ResponseBody
    // This is the Observable variant of postResetPassword. It emits Void, whereas the suspend
    // version hands back the raw ResponseBody.
    @POST("/v1/driver/reset-password")
    fun postResetPasswordObservable(@Body body: TokenPost): Observable<Void>

    /*************************************************************************************************
     * DRIVER - v2 - Body
     *************************************************************************************************/

    // Obter Arquivo de Documento
    @GET("v2/driver/files/{document-file}")
    suspend fun getDocumentFile(@Path("document-file") imageName: String,
                                @Query("vehicle") vehicle: String? = null): ResponseBody

    // Obter Bancos
    @GET("/v1/driver/banks")
    suspend fun getBanks(): List<BankingInstitution>


    // Check number phone
    @POST("v2/drivers/check-phone")
    suspend fun sendPhoneCode(@Body body: PhoneCheck): BaseResponse<Void>

    // Validar phone
    @POST("v2/drivers/check-phone-code")
    suspend fun checkPhoneCode(@Body body: PhoneCheck): BaseResponse<TokenResponse>

    //Enviar Email
    @POST("v2/drivers/check-email")
    suspend fun sendEmailCode(@Body body: EmailCheck): BaseResponse<Void>

    //Validar email
    @POST("v2/drivers/check-email-code")
    suspend fun checkEmailCode(@Body body: EmailCheck): BaseResponse<TokenResponse>

    //Validate Company
    @POST("v2/drivers/check-company")
    suspend fun checkCompany(@Body body: CompanyCheck): BaseResponse<Void>

    // Novo Cadastro
    @POST("v2/driver")
    suspend fun createDriver(@Body body: DriverCreate): BaseResponse<String>

    // Etapas do Cadastro
    @PUT("v2/driver/updateDriver")
    suspend fun editDriver(@Body body: DriverCreate.LastSteps): BaseResponse<Void>

    // Editar Perfil
    @PUT("v2/driver/updateDriver")
    suspend fun editDriver(@Body body: User): BaseResponse<List<String>>

    // Obter Auth
    @GET("/v2/driver/auth")
    suspend fun auth(@Header("Authorization") authToken: String): BaseResponse<User>

    // Aceitar Novo Contracto
    @PUT("v2/drivers/contract")
    suspend fun acceptNewContract(): BaseResponse<Void>

    /*************************************************************************************************
     * DRIVER - v2 - Body - formData
     *************************************************************************************************/

    @POST("v2/driver/save-document")
    suspend fun saveDriverDocument(@Body body: MultipartBody): DocumentFileResponse

    // The path has no leading slash, so it is appended to the base URL's path. The raw
    // ResponseBody is returned unparsed.
    @POST("v4/prospect")
    suspend fun saveProspect(@Body body: ProspectDriver): ResponseBody

    /*************************************************************************************************
     * DRIVER - v1 - Body
     *************************************************************************************************/

    @GET("/v1/driver/auth")
    fun authObservable(@Header("Authorization") authToken: String): Observable<User>

    /*************************************************************************************************
     * DRIVER - Imagem - v1 - Body
     *************************************************************************************************/

    // Enviar Imagem de Perfil
    @POST("v1/driver/change-image")
    suspend fun changeDriverImage(@Body body: ImageFile): ImageFile.Response

    // Salvar Imagem de Perfil
    @POST("v1/driver/save-image")
    suspend fun saveDriverImage(@Body body: ImageFile): ImageFile.Response

    /*************************************************************************************************
     * TOKEN - v1 - Body
     *************************************************************************************************/

    @POST("/v1/driver/token")
    fun sendToken(@Body token: Token): Observable<Void>

    /*************************************************************************************************
     * UNLOCK - v1 - formData
     *************************************************************************************************/

    @Multipart
    @POST("/v1/driver/unlock")
    fun checkUnlockCode(
        @Part("password") password: Int, @Part("item") item: String,
        @Part("lockedAt") lockedAt: String, @Part("reason") reason: String,
        @Part("identifier") identifier: String
    ): Observable<Void>

    /*************************************************************************************************
     * RECEIPT - v1 - Body
     *************************************************************************************************/

    @GET("v1/pods/check")
    suspend fun getReceiptChecks(): Response<Map<Long, String>>

    // The path has a leading slash, unlike getReceiptChecks above, so it resolves from the host
    // root. A ReceiptImageFile is serialized as the JSON body rather than sent as multipart.
    @POST("/v1/pods/send")
    suspend fun saveReceiptImage(@Body body: ReceiptImageFile): BaseResponse<Void>

    /*************************************************************************************************
     * CLOSURE - v1 - Body
     *************************************************************************************************/

    @Multipart
    @POST("v1/closure/accept-contest")
    suspend fun acceptDispute(@Part("id") balanceId: Long): ResponseBody

    // There is no @Multipart annotation here, so the caller builds the complete MultipartBody and
    // Retrofit sends it as is. The multipart type (MIXED by default in OkHttp's builder, FORM if
    // set) and the boundary come from that body.
    @POST("v1/closure/send-invoice")
    suspend fun sendClosureInvoice(@Body body: MultipartBody): ResponseBody

    // This follows the same prebuilt MultipartBody pattern as sendClosureInvoice. The caller
    // assembles every part of the dispute before calling.
    @POST("v1/closure/init-contest")
    suspend fun createDispute(@Body body: MultipartBody): ResponseBody

    // The dispute motives come back as one ClosureDisputeType object, not a list.
    @GET("v1/closure/contest-motives")
    suspend fun getDisputeTypes(): ClosureDisputeType

    // The closure id travels as the "closure" query parameter, for example
    // v1/closure/get-balances?closure=42.
    @GET("v1/closure/get-balances")
    suspend fun getClosureBalances(@Query("closure") closureId: Long):
            List<ClosureBalance>

    // The balance id is sent as the "id" query parameter. The details come back as a list, even
    // though only one balance is queried.
    @GET("v1/closure/contest-details")
    suspend fun getBalanceDisputeDetails(@Query("id") balanceId: Long):
            List<ClosureBalanceDispute>

    // A null type is omitted from the URL, because Retrofit skips null @Query values. Calling with
    // no argument therefore requests /v5/route/inprogress bare. Response<Route> lets the caller
    // inspect the status before reading the body.
    @GET("/v5/route/inprogress")
    suspend fun getRouteInProgress(@Query("type") type: String? = null): Response<Route>

    // With year left null, no year parameter is sent and the server decides which closures to
    // return.
    @GET("/v1/closure/resume")
    suspend fun getClosures(@Query("year") year: Int? = null): List<Closure>

    /*************************************************************************************************
     * PARTNER - v1 - Body
     *************************************************************************************************/

    @PUT("/v1/partner/position")
    suspend fun driverPosition(@Body body: DriverPosition): Response<Void>

    /*************************************************************************************************
     * NOTIFICATIONS - v3 - Body
     *************************************************************************************************/

    @PUT("/v3/identifier")
    fun identifier(@Body identifiers: List<Identifier>): Observable<List<Identifier>>

    /*************************************************************************************************
     * CLOUD - v1 - Body
     *************************************************************************************************/

    @POST("/v1/cloud/pub-sub")
    fun postPubSub(@Body request: PubSubRequest): Call<Void>

    /*************************************************************************************************
     * MESSAGES - v1 - Body
     *************************************************************************************************/

    @GET("/v1/driver/notifications")
    fun getMessages(): Observable<ArrayList<Message>>

    //Ler Mensagem
    @PUT("/v1/driver/notification")
    fun putMessage(@Body message: MessagePut): Observable<Void>

    /*************************************************************************************************
     * ORDERS - v1 - Body
     *************************************************************************************************/

    @GET("/v1/orders/awaitingPickup")
    fun getAwaitingPickup(): Observable<AwaitingPickup>

    /*************************************************************************************************
     * ROUTE - v1 - Body
     *************************************************************************************************/

    @GET("/v1/route/{id}")
    fun getRouteDetail(@Path("id") id: Long): Observable<ListRouteDetail>

    // Wrapping the body in Response means an HTTP error status is emitted through onNext as a
    // Response. Only transport failures reach onError, so subscribers must check isSuccessful.
    @GET("/v1/route/offer")
    fun getRouteOffer(): Observable<Response<ListRouteOffer>>

    // The route id is a path segment. Observable<Void> signals completion only, and any error
    // arrives through onError.
    @PUT("/v1/route/start/{id}")
    fun startRoute(@Path("id") id: Long): Observable<Void>

    // The path is the same as acceptRouteVehicle's, but no body is sent.
    @PUT("/v1/route/accept/{id}")
    fun acceptRoute(@Path("id") id: Long): Observable<Void>

    // This mirrors acceptRoute on the refuse path, with the same id-in-path and completion-only
    // Observable.
    @PUT("/v1/route/refuse/{id}")
    fun refuseRoute(@Path("id") id: Long): Observable<Void>

    // It has the same Response-wrapped shape as getRouteOffer, so error statuses also arrive
    // through onNext here.
    @GET("/v1/route/awaiting")
    fun getRouteAwaiting(): Observable<Response<ListRouteOffer>>

    // It uses the same PUT path as acceptRoute but adds a VehiclePut body. Both methods can
    // coexist because Retrofit binds by method, not by URL.
    @PUT("/v1/route/accept/{id}")
    fun acceptRouteVehicle(@Path("id") id: Long, @Body vehicleId: VehiclePut): Observable<Void>

    // Unlike most PUT and POST methods here, it emits a parsed ArrivedTimeStatusResponse rather
    // than Void.
    @POST("/v1/arrivedTime")
    fun postArrivedTime(@Body body: ArrivedTimePost): Observable<ArrivedTimeStatusResponse>

    /*************************************************************************************************
     * DASHBOARD - v3 - Body
     *************************************************************************************************/

    @GET("/v3/dashboard/current")
    fun getDashboardCurrent(): Observable<DashboardCurrent>

    // Both dates are passed through as plain strings with no formatting here, so the caller must
    // supply whatever format the server accepts.
    @GET("/v3/dashboard/history")
    fun getDashboardHistory(@Query("fromDate") fromDate: String,
                            @Query("toDate") toDate: String):
            Observable<DashboardHistory>

    /*************************************************************************************************
     * HISTORY - Body
     *************************************************************************************************/

    @GET("/v1/history/payout")
    fun getPayout(@Query("limit") limit: Int, @Query("offset") offset: Int): Observable<ListPayout>

    // It takes the same fromDate/toDate string pair as getDashboardHistory, so the same
    // caller-side date formatting applies.
    @GET("/v3/history/routes")
    fun getRouteHistory(@Query("fromDate") fromDate: String,
                        @Query("toDate") toDate: String):
            Observable<RouteHistory>

    /*************************************************************************************************
     * CONFIGURATION - v1 - Body
     *************************************************************************************************/

    @GET("/v1/configuration/1")
    suspend fun getConfiguration(): Configuration

    // This is the Observable twin of getConfiguration. Both fetch the configuration record with
    // the fixed path id 1.
    @GET("/v1/configuration/1")
    fun getConfigurationObservable(): Observable<Configuration>

    /*************************************************************************************************
     * POSITION - V3 - Body
     *************************************************************************************************/

    @POST("/v3/route/polyline")
    fun polyline(@Body points: List<Point>): Observable<ArrayList<ArrayList<Double>>>

    /*************************************************************************************************
     * NPS - V1 - Body
     *************************************************************************************************/

    @POST("/v1/nps/{id}")
    fun sendNPSAnswer(@Path("id") id: Long, @Body questions: List<NPS>): Observable<Void>

    /*************************************************************************************************
     * PREFERENCES - v1 - Body
     *************************************************************************************************/

    @GET("/v1/preferences")
    fun getDriverPreferences(): Observable<MacroRegion>

    // The verb is POST despite the name, on the same path the GET above reads from. It sends a
    // MacroRegionPost while the GET returns a MacroRegion, so the two shapes differ.
    @POST("/v1/preferences")
    fun putPreferences(@Body body: MacroRegionPost): Observable<Void>

    /*************************************************************************************************
     * TEST-ERROR - v1 - Body
     *************************************************************************************************/

    @GET("/v1/test-error/500")
    fun forceHTTPError(): Observable<Response<ListRouteOffer>>

    /*************************************************************************************************
     * HAS-INSTRUCTIONS - v4 - Body
     *************************************************************************************************/

    @GET("v4/orders/instruction/{jobType}")
    suspend fun hasInstructions(
        @Path("jobType") jobType: String,
        @Query("orders") orders: String
    ): Response<Void>

    /*************************************************************************************************
     * DRIVER DATA CHANGE - v2 - Body
     *************************************************************************************************/

    @POST("/v2/drivers/send-validation-code")
    suspend fun postChangeDriverPhone(@Body body: CodePostChangePhone):
            ChangeDriverDataResponse

    // The body type is exactly what postChangeDriverPhone returns. The caller can pass that
    // response straight back after the validation code step.
    @PUT("/v2/drivers/update-driver-phone")
    suspend fun putDriverPhone(@Body body: ChangeDriverDataResponse): ResponseBody

    // This posts to the same endpoint as postChangeDriverPhone. Only the body type differs
    // (CodePostChangeEmail), and the server distinguishes the two cases.
    @POST("/v2/drivers/send-validation-code")
    suspend fun postChangeDriverEmail(@Body body: CodePostChangeEmail):
            ChangeDriverDataResponse

    // This is the email counterpart of putDriverPhone. It takes the ChangeDriverDataResponse from
    // postChangeDriverEmail back as its body.
    @PUT("/v2/drivers/update-driver-email")
    suspend fun putDriverEmail(@Body body: ChangeDriverDataResponse): ResponseBody

    /*************************************************************************************************
     * RENEW - v4 - Body
     *************************************************************************************************/

    @GET("v4/prospect/address?")
    suspend fun getAddressPostCode(@Query("postcode") postCode: String): AddressPostCode

    // The path is relative, so it sits under the base URL's path like the other v4 prospect calls.
    @GET("v4/prospect/work-regions")
    suspend fun getWorkRegions(): List<MacroRegionRegister>

    // It reuses the PhoneCheck body type of the v2 sendPhoneCode but returns the raw ResponseBody
    // instead of a BaseResponse.
    @POST("v4/sms/send")
    suspend fun sendSmsCode(@Body body: PhoneCheck): ResponseBody

    // This is the validating half of sendSmsCode. It takes the same PhoneCheck type, presumably
    // carrying the received code, and returns an unparsed body.
    @POST("v4/sms/validate")
    suspend fun validateSmsCode(@Body body: PhoneCheck): ResponseBody
}
