package app.drabelio.model

/**
 * Which stores a store query asks for (one store by id or number, stores in an area, the
 * user's recent or favourite stores, ...); also the key under which the answer is cached.
 */
interface LocationCriteria
