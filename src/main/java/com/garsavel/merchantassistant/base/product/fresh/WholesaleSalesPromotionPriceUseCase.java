/*
 * Produces a price string for an order line. When the order kind is PI_FA_XIAO_SHOU_DAN,
 * isWholesaleFreshItem is set, the 13-character barcode starts with the given prefix and the
 * prefix operation is "A", it asks the gateway for a promotion price; otherwise it defers to the
 * original price source. A gateway response passes through dataOrThrow, which turns a failed or
 * logged-out result into an exception. extractPromotionPrice then picks the valid price for the
 * requested item, and any error on that stream is replaced by whatever the caller's ErrorMapper
 * returns.
 */
package com.garsavel.merchantassistant.base.product.fresh;

import com.garsavel.merchantassistant.base.create.OrderKind;
import com.garsavel.merchantassistant.net.exception.CodeException;
import com.garsavel.merchantassistant.net.exception.LoginExpiredException;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.GetSalesPromotionPriceReq;
import com.garsavel.merchantassistant.net.response.GetSalesPromotionPriceResp;
import com.garsavel.merchantassistant.net.utils.ApiResultUtils;


import io.reactivex.Observable;

public final class WholesaleSalesPromotionPriceUseCase {

    public interface Gateway {
        Observable<HttpResult<GetSalesPromotionPriceResp>> get(GetSalesPromotionPriceReq request);
    }

    public interface OriginalPriceSource {
        Observable<String> get();
    }

    public interface ErrorMapper {
        Throwable map(Throwable throwable);
    }

    /**
     * Signals a successful response that carries no usable promotion price for the requested item
     * id and subno.
     */
    public static final class InvalidPromotionPriceException extends IllegalStateException {
    }

    public Observable<String> getPrice(OrderKind createOrderType,
                              boolean isWholesaleFreshItem,
                              String barcode,
                              String barcodePrefix,
                              String barcodePrefixOperation,
                              GetSalesPromotionPriceReq request,
                              Gateway gateway,
                              OriginalPriceSource originalPriceSource,
                              ErrorMapper errorMapper) {
        // When the order does not qualify, the gateway is never called and the original price
        // stream is returned as is, so errorMapper does not touch its errors.
        if (!isApplicable(createOrderType, isWholesaleFreshItem, barcode, barcodePrefix, barcodePrefixOperation)) {
            return originalPriceSource.get();
        }
        Observable<HttpResult<GetSalesPromotionPriceResp>> response = gateway.get(request);
        // Map the response to its promotion price, then resume any error with the mapped one.
        Observable<String> promotionPrice = response.map(result -> extractPromotionPrice(request, result));
        return promotionPrice.onErrorResumeNext((Throwable throwable) -> mapError(errorMapper, throwable));
    }

    public static boolean isApplicable(OrderKind createOrderType,
                                       boolean isWholesaleFreshItem,
                                       String barcode,
                                       String barcodePrefix,
                                       String barcodePrefixOperation) {
        // Every condition must hold, and the null checks come before length() and startsWith() so
        // they cannot throw. For example, barcode "2001234567890" with prefix "20" and operation
        // "A" passes, while a 12-character barcode or operation "a" fails.
        return OrderKind.PI_FA_XIAO_SHOU_DAN == createOrderType
                && isWholesaleFreshItem
                && null != barcode
                && barcode.length() == 13
                && null != barcodePrefix
                && barcode.startsWith(barcodePrefix)
                && "A".equals(barcodePrefixOperation);
    }

    /**
     * Runs inside map, so anything thrown here becomes an onError signal that getPrice hands to
     * errorMapper.
     */
    private static String extractPromotionPrice(GetSalesPromotionPriceReq request, HttpResult result) {
        GetSalesPromotionPriceResp data = dataOrThrow(result);
        String promotionPrice = data == null
                ? null
                : data.validPriceFor(request.getItemId(), request.getItemSubno());
        // A null price, from missing data or from no valid price for the item, fails the stream
        // instead of emitting null.
        if (promotionPrice == null) {
            throw new InvalidPromotionPriceException();
        }
        return promotionPrice;
    }

    /**
     * Returns the data only on success, and that data may itself be null. A logout result raises
     * LoginExpiredException, and everything else, including a null result, raises CodeException.
     */
    private static GetSalesPromotionPriceResp dataOrThrow(HttpResult<GetSalesPromotionPriceResp> result) {
        try {
            if (result != null && ApiResultUtils.isSucceeded(result)) {
                return result.getData();
            }
            if (result != null && ApiResultUtils.isLogout(result)) {
                throw new LoginExpiredException();
            }
            // A null result gives an empty message. A blank message is replaced by extInfo when
            // extInfo is non-null, so message " " with extInfo "x" yields CodeException("x").
            String message = result == null ? "" : result.getMessage();
            if ((message == null || message.trim().isEmpty())
                    && result != null && result.getExtInfo() != null) {
                message = result.getExtInfo();
            }
            throw new CodeException(message);
        } catch (Throwable thrown) {
            // Catching Throwable also catches the exceptions thrown just above, and rethrow passes
            // each one on unchanged, whatever its type.
            throw rethrow(thrown);
        }
    }

    /**
     * Wraps the mapped throwable in a fresh error stream, so the subscriber sees the mapper's
     * result instead of the original failure.
     */
    private static Observable<String> mapError(ErrorMapper errorMapper, Throwable throwable) {
        return Observable.error(errorMapper.map(throwable));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable leaves as it is, and the declared
        // RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
